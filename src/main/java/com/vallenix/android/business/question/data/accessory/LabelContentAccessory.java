package com.vallenix.android.business.question.data.accessory;

import java.util.HashMap;
import java.util.Map;

/** A labelled piece of a solution (accessory type 181): its label names the section, its content is UBB. */
public class LabelContentAccessory extends Accessory {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        String[] names = {
                "translate", "翻译", "expand", "拓展", "explain", "名词解释", "quickSolution", "快速解题",
                "thought", "解题思路", "process", "解题过程", "reference", "参考答案", "materialExplain", "材料解读",
                "transcript", "逐字稿", "wjlj", "问题理解", "dtld", "答题亮点", "sdjd", "深度解读", "jjjl", "解决思路",
                "slzj", "思路总结", "zsqy", "知识迁移", "tzys", "拓展延伸", "xgzt", "相关真题", "kcnl", "考查能力",
                "trick", "技巧", "dphy", "点评回应", "grcs", "个人陈述", "zytl", "作答提纲", "stzd", "试讲指导",
                "swdt", "思维导图"};
        for (int i = 0; i < names.length; i += 2) {
            NAMES.put(names[i], names[i + 1]);
        }
    }

    public String label;
    public String content;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    /** The section title of a label; the label itself when it has none. */
    public static String getLabelName(String label) {
        String name = NAMES.get(label);
        return name == null ? label : name;
    }
}
