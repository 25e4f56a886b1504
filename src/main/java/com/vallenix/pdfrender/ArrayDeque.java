package com.vallenix.pdfrender;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * A double-ended queue whose elements may be removed while it is walked.
 */
public class ArrayDeque<E> extends ConcurrentLinkedDeque<E> {
}
