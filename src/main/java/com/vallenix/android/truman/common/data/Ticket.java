package com.vallenix.android.truman.common.data;

/**
 * The pass that lets the player open an episode's room or replay: the replay engine's ticket.
 */
public class Ticket extends com.vallenix.truman.data.Ticket {
}
