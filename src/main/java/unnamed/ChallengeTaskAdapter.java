/*
 * RecyclerView adapter that shows challenge tasks from a list which grows only through addTasks,
 * and each call to addTasks rebinds every row. onCreateViewHolder inflates a single layout and
 * hands the adapter's current listeners to a new TaskViewHolder. bind then sets overlapping card
 * margins, a remainder line, the date range, a status-dependent action button and a Glide-loaded
 * picture. The mode given at construction picks the behaviour: mode 1 shows a join list whose
 * clicks go to clickListener, and any other mode is driven by orderChallengeStatus and sends
 * clicks to bookListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.home.bean.ChallengeTaskBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//任务列表适配器
public class ChallengeTaskAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount guards against null because this public field can be reassigned from outside.
     */
    public List<ChallengeTaskBean> tasks = new ArrayList<>();
    /**
     * Mode 1 always shows the remainder line, labels the button 加入 and routes clicks to
     * clickListener; every other value falls through to status-based handling.
     */
    public int mode = 0; //模式
    /**
     * This is read only in onCreateViewHolder, so it must be set before any holder is created;
     * holders that already exist keep the value they were given.
     */
    public ItemActionListener<ChallengeTaskBean> clickListener;

    public Consumer<ChallengeTaskBean> bookListener;

    public ChallengeTaskAdapter(int mode){
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        if (tasks == null)
        {
            return 0;
        }
        return tasks.size();
    }

    /**
     * Appends without removing duplicates and ignores null; a full notifyDataSetChanged is needed
     * because the previous last row must be rebound to lose its last-row margin.
     */
    public void addTasks(List<ChallengeTaskBean> beans){
        if (beans != null){
            tasks.addAll(beans);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // last is computed from the current size, so it is correct only until the next addTasks.
        if (holder instanceof TaskViewHolder)
        {
            ((TaskViewHolder) holder).bind(tasks.get(position), position, mode, position == (tasks.size() - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zjchallenge_item_task,
                parent, false);
        return new TaskViewHolder(view, clickListener, bookListener);
    }

    /**
     * Non-static inner class, so the click handler reads the adapter's mode field at click time
     * rather than the mode passed to bind.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TextView remainderView;
        public TextView taskNameView;
        public TextView taskDateView;
        public TextView actionView;
        public ImageView picView;
        public View container;

        /**
         * Each holder gets its own formatters; both are used only from bind and click handling on
         * the UI thread.
         */
        public SimpleDateFormat dateFormat;
        public SimpleDateFormat compactDateFormat; //紧凑日期格式，如20220101
        //图片加载选项
        public RequestOptions imageOptions;

        public Context context;

        public ChallengeTaskBean task;

        public TaskViewHolder(@NonNull View itemView, ItemActionListener<ChallengeTaskBean> listener, Consumer<ChallengeTaskBean> bookListener) {
            super(itemView);
            context = itemView.getContext();
            // Glide applies the transformations in order: the image is centre-cropped first, then
            // given 10dp rounded corners.
            RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dp(10));
            imageOptions= RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), roundedCorners));

            container = itemView.findViewById(R.id.viewTaskItemContainer);
            remainderView = itemView.findViewById(R.id.viewRemainder);
            taskNameView = itemView.findViewById(R.id.viewTaskName);
            taskDateView = itemView.findViewById(R.id.viewTaskDate);
            actionView= itemView.findViewById(R.id.viewAction);
            picView = itemView.findViewById(R.id.viewPic);
            // No Locale is passed, so both patterns use the device default locale.
            dateFormat = new SimpleDateFormat("MM月dd日");
            compactDateFormat = new SimpleDateFormat("yyyyMMdd");
            // The handler reads this.task, the bean from the most recent bind, so a recycled row
            // reports whichever task it currently shows.
            itemView.setOnClickListener((v) -> {
                if (mode == 1){
                    if (listener != null){
                        listener.onItemAction(0, this.task, v);
                    }
                }
                else{

                    // 状态为0时不响应点击
                    if (task.orderChallengeStatus != 0){
                        // Status 0 rows ignore clicks in this mode, though click tracking below
                        // still runs.
                        if (bookListener != null){
                            bookListener.accept(task);
                        }
                    }
                }
                // sensors 点击埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(ChallengeTaskBean task, int position, int mode, boolean last) {
            this.task = task;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
            // The negative margins make cards overlap: the first row is pulled up by 15dp and
            // every other row by 30dp.
            if (position == 0){
                lp.topMargin = DensityUtils.dp(-15);
            }
            else {
                lp.topMargin = DensityUtils.dp(-30);
            }
            if (last){
                // Only the last row drops the -20dp bottom overlap, so the list's end isn't
                // clipped.
                lp.bottomMargin = 0;
            }
            else {
                lp.bottomMargin = DensityUtils.dp(-20);
            }
            //设置上下边距
            container.setLayoutParams(lp);
            //设置剩余份数
            if (task.salesLimit == 0){
                // A salesLimit of 0 takes this branch and shows the number already sold instead of
                // a remaining count.
                remainderView.setText(task.sales + "人已购买");
            }
            else {
                // Remaining places = limit − sold; for example, salesLimit 50 and sales 12 show
                // 仅剩38个名额.
                int limit = task.salesLimit - task.sales;
                remainderView.setText("仅剩" + limit + "个名额");
            }
            //设置名字
            taskNameView.setText(task.shortName);
            //设置上课时间
            try {
                // If parsing fails, the date text is cleared.
                String begin = dateFormat.format(compactDateFormat.parse(task.studyBeginDate).getTime());
                // Both dates arrive as yyyyMMdd and are re-rendered as MM月dd日; for example,
                // 20220301 and 20220315 become 03月01日-03月15日.
                String end = dateFormat.format(compactDateFormat.parse(task.studyEndDate).getTime());
                String date = begin + "-" + end;
                taskDateView.setText(date);
            } catch (ParseException e) {
                taskDateView.setText("");
                e.printStackTrace();
            }
            //模式1时显示剩余份数
            if (mode == 1){
                // In mode 1 the remainder line keeps the sales text set above.
                remainderView.setVisibility(View.VISIBLE);
            }
            //其他模式根据状态设置
            else {
                //状态为0时显示距开课天数
                if (task.orderChallengeStatus == 0) {
                    // The sales text set above is overwritten here by a days-until-start message.
                    try {
                        remainderView.setVisibility(View.VISIBLE);
                        long start = compactDateFormat.parse(task.studyBeginDate).getTime();
                        // Formatting and reparsing today truncates it to local midnight, so both
                        // values are midnights of whole days.
                        long current = compactDateFormat.parse(compactDateFormat.format(new Date())).getTime();
                        final long day = 24 * 60 * 60 * 1000;
                        // Integer division over 86,400,000 ms per day; for example, a start of
                        // 20220310 seen on 20220307 gives 3, and a start date already passed gives
                        // a negative count.
                        int remainder = (int) ((start - current) / day);
                        remainderView.setText("还有" + remainder + "天开课");
                    } catch (ParseException e) {
                        // On a bad date the line is hidden but still holds the sales text.
                        remainderView.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                    }
                }
                //否则将剩余份数进行隐藏
                else {
                    // INVISIBLE rather than GONE keeps the row height stable across statuses.
                    remainderView.setVisibility(View.INVISIBLE);
                }
            }
            //配置入口
            if (mode == 1){
                actionView.setText("加入");
            }
            //按状态配置操作按钮
            else {
                // Status 1 maps to 查看, 2 to 已完成, 3 to 未完成, and anything else, including 0, to 未开始.
                if (task.orderChallengeStatus == 1){
                    actionView.setText("查看");
                    actionView.setTextColor(context.getResources().getColor(R.color.zjcommon_ff6333));
                    actionView.setBackgroundResource(R.drawable.zjchallenge_rec_fff7f2_17);
                }
                //已完成
                else if (task.orderChallengeStatus == 2){
                    actionView.setText("已完成");
                    actionView.setTextColor(context.getResources().getColor(R.color.white_default));
                    actionView.setBackgroundResource(R.drawable.zjchallenge_icon_join);
                }
                else if (task.orderChallengeStatus == 3){
                    actionView.setText("未完成");
                    actionView.setTextColor(context.getResources().getColor(R.color.zjcommon_a8acb0));
                    actionView.setBackgroundResource(R.drawable.zjchallenge_rec_f7f7f7_17);
                }
                else{
                    actionView.setText("未开始");
                    actionView.setTextColor(context.getResources().getColor(R.color.zjcommon_a8acb0));
                    actionView.setBackgroundResource(R.drawable.zjchallenge_rec_f7f7f7_17);
                }
            }

            //加载图片
            Glide.with(picView)
                    .load(task.pic)
                    .apply(imageOptions)
                    .placeholder(R.drawable.zjchallenge_rec_f7f8f1_10)
                    .into(picView);
        }
    }

}
