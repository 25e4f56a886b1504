package unnamed;

/**
 * One packet-loss sample of the live room's stream: when it came and how much was lost.
 */
public class SpeakSample {
    public final long time;
    public final float volume;

    public SpeakSample(long time, float volume) {
        this.time = time;
        this.volume = volume;
    }
}
