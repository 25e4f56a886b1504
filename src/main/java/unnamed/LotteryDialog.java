package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.uni.lotterycard.LotteryCard;
import com.vallenix.android.zhaojiao.R;

/**
 * Shows a lottery card won with a report, with buttons to share it, see the award and close.
 * A card of type 0 has no award to see.
 */
public class LotteryDialog extends Dialog {
    /**
     * The dialog's content, to size other dialogs after it.
     */
    public View contentView;
    /**
     * Set once the user chose to share the card.
     */
    public boolean shared;

    private LotteryDialog(Activity activity) {
        super(activity);
    }

    public static LotteryDialog create(Activity activity, BitmapDrawable image, LotteryCard card,
                                       final LotteryDialogListener listener) {
        final LotteryDialog dialog = new LotteryDialog(activity);
        dialog.contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_lottery, null);
        ((ImageView) dialog.contentView.findViewById(R.id.lottery_image)).setImageDrawable(image);
        View awardButton = dialog.contentView.findViewById(R.id.lottery_view_award);
        awardButton.setVisibility(card.getType() == 0 ? View.GONE : View.VISIBLE);
        awardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewAward();
            }
        });
        dialog.contentView.findViewById(R.id.lottery_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.shared = true;
                listener.onShare();
            }
        });
        dialog.contentView.findViewById(R.id.lottery_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.onClose();
            }
        });
        dialog.setContentView(dialog.contentView);
        return dialog;
    }
}
