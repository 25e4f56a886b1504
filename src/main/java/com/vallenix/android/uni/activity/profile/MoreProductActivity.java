/*
 * Shows the other products from a fixed static list as swipeable pages with an indicator. onCreate
 * first removes the entry whose package name is com.vallenix.android.zhaojiao, then gives
 * ProductPagerAdapter its own copy of the remaining list.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;

import unnamed.PagerIndicator;
import unnamed.ProductInfo;
import unnamed.ProductPagerAdapter;

public class MoreProductActivity extends BaseActivity {

    /**
     * The list is static and filled once, when the class is first loaded. Each entry holds a logo
     * drawable, a name, a tagline, a description, a link, a package name and a short key.
     */
    private static ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();

    static {
        products.add(new ProductInfo(R.drawable.logo_zhaojiao, "星光教师",
                "教师提分利器", "星光教师提供了近5年教师资格证、教师招聘考试真题模考，还提供教师资格证、教师招聘考试的相关直播课，助你顺利拿到教师证。",
                "http://vendor.example/jszgz", "com.vallenix.android.zhaojiao", "jiaoshi"));
        products.add(new ProductInfo(R.drawable.logo_gwy, "星光公考",
                "公务员事业单位考试必备", "星光公考是全网首家一站式服务平台，上课做题全搞定。提供最全面最权威的智能题库，个性出题，精准预测，在线直播课程，让你在最短时间内掌握最重要的考点，助你顺顺利利上岸！",
                "http://www.vendor.example/xingce", "com.vallenix.android.servant", "gongkao"));
        products.add(new ProductInfo(R.drawable.logo_kuaiji, "星光会计",
                "会计考试随身助手", "星光会计提供近5年真题模考、专项练习和知识点碎片化系统学习，伴随会计类相关直播课，让你在最短的时间内掌握重要考点。",
                "http://www.vendor.example/cjkj", "com.vallenix.android.kuaiji", "kuaiji"));
        products.add(new ProductInfo(R.drawable.logo_kaoyan, "星光考研",
                "考研人必装备考利器", "星光考研是由星光原班人马打造的做题听课平台，提供最全面的真题模拟题库和教学直播视频，助所有考研学子一臂之力。",
                "http://vendor.example/kaoyan", "com.vallenix.android.kyzz", "kaoyan"));
        products.add(new ProductInfo(R.drawable.logo_sikao, "星光司考",
                "分分钟成为司考大神", "星光司考是一款能够一站式解决听课和做题两大需求的软件，无论是在出差、工作还是闲聊时，都能够温习功课，记忆真题，提供在线直播课，随时随地想学就可以学。",
                "http://vendor.example/sikao", "com.vallenix.android.sikao", "sikao"));
    }

    @ViewId(R.id.pager)
    private ViewPager pager;
    @ViewId(R.id.indicator)
    private PagerIndicator indicator;
    private ProductPagerAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_more_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The removal changes the shared static list, so it lasts for later launches of this
        // screen. Once the entry is gone, a later onCreate finds no match and removes nothing. The
        // break stops after the first match.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).packageName.equals("com.vallenix.android.zhaojiao")) {
                //do not show current app
                products.remove(i);
                break;
            }
        }

        adapter = new ProductPagerAdapter(getSupportFragmentManager());
        // The adapter gets its own copy of the list, and count is set to the list size; for
        // example, five entries minus the removed one gives 4 pages.
        adapter.products = new ArrayList<>();
        adapter.products.addAll(products);
        adapter.count = products.size();
        pager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it is bound to a pager that
        // already has its pages.
        indicator.setViewPager(pager);

    }
}
