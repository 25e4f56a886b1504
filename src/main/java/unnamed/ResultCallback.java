package unnamed;

public interface ResultCallback {

    /**
     * Receives a ResultData.
     */
    void onResult(ResultData spec);
}
