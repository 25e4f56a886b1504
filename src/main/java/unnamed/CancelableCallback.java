/*
 * Callback contract that reports completion with a result, failure with error details, or
 * cancellation.
 */
package unnamed;

public interface CancelableCallback {
  void onCompleted(Result result);

  void onFailed(ErrorInfo errorInfo);

  void onCancel();
}
