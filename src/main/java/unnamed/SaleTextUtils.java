/*
 * Builds the short texts for a timed sale: which label to show, a countdown or date until the sale
 * opens, a countdown shown only within a given number of days, and seat or buyer counts. Times are
 * epoch milliseconds, and today and tomorrow are measured from local midnight in the default time
 * zone. Highlighted parts are built with SpanUtils in red bold. getSaleState combines the raw
 * state with the clock, and getSeatTipText chooses its wording from the result.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import com.blankj.utilcode.util.SpanUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SaleTextUtils {
    public static String getSaleStateText(long saleTime, long current) {
        SpanUtils spanUtils = new SpanUtils();
        // A sale time already passed gives an empty label. A sale from today's midnight up to the
        // next midnight gives the today label, and any later day gives the sale-time label.
        if(saleTime - current < 0L) {
            return "";
        } else {
            long dayMillis = TimeUnit.DAYS.toMillis(1L);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so these four calls
            // move the calendar back to today's local midnight.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long todayStart = calendar.getTimeInMillis();
            if(saleTime >= todayStart && saleTime < dayMillis + todayStart) {
                return "距开售";
            } else {
                return "开售时间";
            }
        }
    }

    /**
     * Picks one of three forms by the day the sale falls on: today gives the time left as
     * HH:mm:ss, tomorrow gives 明天 plus the hour and minute, and any later day gives the month and
     * day. A sale time already passed returns an empty string.
     */
    public static CharSequence getCountdownText(long saleTime, long current) {
        SpanUtils spanUtils = new SpanUtils();
        long remaining = saleTime - current;
        if(remaining < 0L) {
            return "";
        } else {
            long dayMillis = TimeUnit.DAYS.toMillis(1L);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long todayStart = calendar.getTimeInMillis();
            long tomorrowStart = todayStart + dayMillis;
            calendar = Calendar.getInstance(Locale.getDefault());
            int red = Color.parseColor("#F1270C");
            // Example: a sale at 15:30 today, with now at 14:00, appends 01:30:00.
            if(saleTime >= todayStart && saleTime < tomorrowStart) {
                spanUtils.append(String.format(Locale.getDefault(), "%s", formatDuration(remaining)));
                spanUtils.setForegroundColor(red);
                spanUtils.setTypeface(Typeface.DEFAULT_BOLD);
            } else if(saleTime >= tomorrowStart && saleTime < dayMillis + tomorrowStart) {
                spanUtils.append(String.format(Locale.getDefault(), "明天%s", formatHourMinute(saleTime)));
                spanUtils.setForegroundColor(red);
                spanUtils.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                calendar.setTimeInMillis(saleTime);
                spanUtils.append(formatMonthDay(saleTime));
                spanUtils.setForegroundColor(red);
                spanUtils.setTypeface(Typeface.DEFAULT_BOLD);
            }

            return spanUtils.create();
        }
    }

    public static CharSequence getExpireText(long saleTime, long current, int delay) {
        SpanUtils spanUtils = new SpanUtils();
        long dayBefore = saleTime - 86400000L;
        int red = Color.parseColor("#F1270C");
        // The sale must be still ahead and no more than delay days away. With delay 3, a sale 4
        // days away returns empty. With delay 0 the first test needs saleTime <= current, which
        // the second test rejects, so nothing is ever shown.
        if(saleTime <= (long)delay * 86400000L + current && current < saleTime) {
            // Whole days are shown only when strictly more than 24 hours are left. Exactly 24
            // hours left goes to the clock form, which shows 24:00:00.
            if(current < dayBefore) {
                // ceil acts on the difference in days after the division, so partial days round
                // up: 36 hours left shows 2.
                spanUtils.append(String.format("%s天", (int) Math.ceil((double) (saleTime - current) / 86400000.0D)));
                spanUtils.setForegroundColor(red);
                spanUtils.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                spanUtils.append(String.format("%s", formatDuration(saleTime - current)));
                spanUtils.setForegroundColor(red);
                spanUtils.setTypeface(Typeface.DEFAULT_BOLD);
            }

            return spanUtils.create();
        } else {
            return "";
        }
    }

    public static String formatHourMinute(long time) {
        // format(Object) takes the boxed long as milliseconds; a new formatter per call uses the
        // default locale and time zone.
        return (new SimpleDateFormat("HH:mm")).format(time);
    }

    public static String formatMonthDay(long time) {
        return (new SimpleDateFormat("M月d日")).format(new Date(time));
    }

    public static String formatDecimal(float f) {
        // #.## keeps at most two decimals and drops trailing zeros, so 3.50 becomes 3.5 and 3.0
        // becomes 3.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(f);
    }

    public static CharSequence getSeatTipText(int saleState, int limitCount, int soldCount, long current, long saleTime, long endTime, int needLimit, String extra) {
        SpanUtils supplier = new SpanUtils();
        // State 0 shows the remaining quota before the sale time, and seats left or buyers after
        // it; state 2 shows the quota or buyers; any other state shows buyers only. When the
        // relevant counts are zero nothing is appended, and the result is empty.
        switch(getSaleState(saleState, current, saleTime, endTime)) {
            case 0:
                if(current < saleTime) {
                    if(limitCount > 0) {
                        // An oversold quota is clamped to 0, so a limit of 10 with 12 sold shows
                        // 限售0人.
                        supplier.append(String.format("限售%s人", limitCount >= soldCount ? limitCount - soldCount : 0));
                    }
                } else if(limitCount > 0) {
                    int left = limitCount - soldCount;
                    // The same clamp applies here: a limit of 5 with 7 sold shows 剩余0席位 instead of
                    // a negative count.
                    supplier.append(String.format("剩余%s席位", left > 0 ? left : 0));
                } else if(soldCount > 0) {
                    supplier.append(String.format("%s人购买", soldCount));
                }
                break;
            case 2:
                if(limitCount > 0) {
                    supplier.append(String.format("限售%s人", limitCount >= soldCount ? limitCount - soldCount : 0));
                } else if(soldCount > 0) {
                    supplier.append(String.format("%s人购买", soldCount));
                }
                break;
            default:
                if(soldCount > 0) {
                    supplier.append(String.format("%s人购买", soldCount));
                }
        }

        return supplier.create();
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, drops the leftover milliseconds and
     * pads each part to two digits. Hours are not wrapped at 24. Example: 3,723,500 ms is 1 h, 2
     * min and 3.5 s, which gives 01:02:03.
     */
    public static String formatDuration(long duration) {
        long hours = duration / 3600000L;
        long remainder = duration - 3600000L * hours;
        long minutes = remainder / 60000L;
        long rest = remainder - 60000L * minutes;
        long seconds = rest / 1000L;
        String result;
        if(hours < 10L) {
            result = "0" + hours + "";
        } else {
            result = hours + "";
        }

        if(minutes < 10L) {
            result = result + ":0" + minutes;
        } else {
            result = result + ":" + minutes;
        }

        if(seconds < 10L) {
            result = result + ":0" + seconds;
        } else {
            result = result + ":" + seconds;
        }

        return result;
    }

    /**
     * State 0 becomes -1 once current is past endTime, and state 2 becomes 0 once current reaches
     * saleTime. Every other state, and these two before their times, is returned unchanged.
     */
    public static int getSaleState(int state, long current, long saleTime, long endTime) {
        switch(state) {
            case 0:
                if(current > endTime) {
                    state = -1;
                }
                break;
            case 2:
                if(current >= saleTime) {
                    state = 0;
                }
        }

        return state;
    }
}
