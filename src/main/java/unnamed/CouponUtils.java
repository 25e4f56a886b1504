/*
 * Formats coupon templates for display: an icon for each coupon type, a validity string and a
 * value text that may carry size spans. Types 1, 2 and 3 read the cash, money-off and rate-off
 * details of the template. Any other type gets empty value text and has no entry in the icon map.
 */
package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.module.vip.punchclock.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CouponUtils {

    // coupon type -> icon
    public static final Map<Integer, Integer> couponIconMap = new HashMap<>();

    static {
        couponIconMap.put(3, R.drawable.punch_awards_item_discount_coupon);
        couponIconMap.put(2, R.drawable.punch_awards_item_full_reduced_coupon);
        couponIconMap.put(1, R.drawable.punch_awards_item_reducing_coupons);
    }

    /**
     * validTimeType 2 shows a relative period in whole days, with the fraction cut off:
     * 648,000,000 ms (7.5 days) gives 7. Any other type shows the start and end dates as
     * yyyy.MM.dd.
     */
    public static String formatValidity(CouponTemplate couponTemplate) {
        // valid for a number of days after receiving the coupon
        if (2 == couponTemplate.validTimeType) {
            long days = couponTemplate.getValidTimeMils() / (24 * 3600 * 1000L);
            return String.format(Locale.getDefault(), "领取后%d天内有效", days);

        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return String.format("%s - %s",
                dateFormat.format(new Date(couponTemplate.getStartValidTime())),
                dateFormat.format(new Date(couponTemplate.getEndValidTime())));
    }

    public static CharSequence getCouponValueText(CouponTemplate couponTemplate) {
        CouponTemplate.CouponTemplateDetails details = couponTemplate.getDetails();
        CharSequence couponValueText = "";
        if (couponTemplate.getType() == 1) {
            couponValueText = NumberFormatter.format(details.cashCouponDetail.amount, 3);
        } else if (couponTemplate.getType() == 2) {
            couponValueText = NumberFormatter.format(details.moneyOffCouponDetail.amount, 3);
        } else if (couponTemplate.getType() == 3) {
            float discount = details.rateOffCouponDetail.discount;
            // A whole discount such as 8.0 is formatted plainly. A fractional one such as 8.5 is
            // split at the dot so the integer part is drawn at 36dp and the fractional digits at
            // 18dp. If the formatted text has no dot or no second part, the plain text stays.
            if (discount % 1 == 0) {
                couponValueText = NumberFormatter.format(discount, 3);
            } else {
                String text = NumberFormatter.format(discount, 3);
                couponValueText = text;
                if (text.contains(".")) {
                    String[] split = text.split("\\.");
                    SpanUtils spanUtils = new SpanUtils();
                    if (split.length > 1) {
                        spanUtils.append(split[0]);
                        spanUtils.setFontSize(DensityUtils.dpToPx(36.0F));
                        spanUtils.append(".");
                        spanUtils.append(split[1]);
                        spanUtils.setFontSize(DensityUtils.dpToPx(18.0F));
                        couponValueText = spanUtils.create();
                    }
                }

            }
            // 折扣 xx折
        }
        return couponValueText;
    }
}
