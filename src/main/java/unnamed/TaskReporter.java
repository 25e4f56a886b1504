package unnamed;

/**
 * Reports a finished daily task (such as 30 minutes of study, task 1010) once a day.
 */
public class TaskReporter {
    public static void report(int taskId) {
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        if (!today.equals(PrefUtils.get("daily_task", String.valueOf(taskId), ""))) {
            PrefUtils.put("daily_task", String.valueOf(taskId), today);
            StatLogger.getInstance().logEvent("task", String.valueOf(taskId), today);
        }
    }
}
