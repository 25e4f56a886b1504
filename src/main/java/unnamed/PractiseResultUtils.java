/*
 * Helpers for practice screens. Two XmlPullParser walks turn a scoring result document into either
 * a total score or a ResultData with per-syllable marks. The remaining methods split, join and
 * reset lists of syllable items; parseSyllables builds the nested rows that resetSyllableStates
 * and joinSyllableContents take. None of the methods keep state.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Xml;

import com.vallenix.android.mandarin.ui.practise.data.ResultData;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PractiseResultUtils {
    public static float parseTotalScore(String xml) {
        XmlPullParser newPullParser = Xml.newPullParser();
        float score = 0.0f;
        try {
            newPullParser.setInput(new StringReader(xml));
            int eventType = newPullParser.getEventType();
            // Event 1 is XmlPullParser.END_DOCUMENT and 2 is START_TAG; every total_score start
            // tag is read, so the last one wins. For <r><total_score value="87.5"/></r> the result
            // is 87.5.
            while (eventType != 1) {
                if (eventType == 2 && "total_score".equalsIgnoreCase(newPullParser.getName())) {
                    String attributeValue = newPullParser.getAttributeValue(null, "value");
                    if (!TextUtils.isEmpty(attributeValue)) {
                        score = Float.parseFloat(attributeValue);
                    }
                }
                eventType = newPullParser.next();
            }
        } catch (Exception ignored) {
        }
        // Any parse or number error, including a null xml, is swallowed and leaves the score read
        // so far, 0.0 if none.
        return score;
    }

    public static ResultData parseResultData(String xml, String nodeName) {
        ResultData resultData = new ResultData();
        resultData.resultDataEveList = new ArrayList();
        List eveList = resultData.resultDataEveList;
        XmlPullParser newPullParser = Xml.newPullParser();
        try {
            newPullParser.setInput(new StringReader(xml));
            int eventType = newPullParser.getEventType();
            ResultData.EveScore eveScore = null;
            // Event 3 is END_TAG. Exceptions are printed and the partly filled ResultData is
            // returned; a null nodeName fails on the first start tag and yields an empty list.
            while (eventType != 1) {
                if (eventType == 2) {
                    // This branch is tested first, so if nodeName is "syll" or "phone", those
                    // elements are never treated as syllables or phones.
                    if (nodeName.equalsIgnoreCase(newPullParser.getName())) {
                        String attributeValue = newPullParser.getAttributeValue(null, "total_score");
                        if (!TextUtils.isEmpty(attributeValue)) {
                            // Scores are parsed as floats and truncated, so "87.9" becomes 87.
                            resultData.score = (int) Float.parseFloat(attributeValue);
                        }
                        String attributeValue2 = newPullParser.getAttributeValue(null, "phone_score");
                        if (!TextUtils.isEmpty(attributeValue2)) {
                            resultData.phoneScore = (int) Float.parseFloat(attributeValue2);
                        }
                        String attributeValue3 = newPullParser.getAttributeValue(null, "tone_score");
                        if (!TextUtils.isEmpty(attributeValue3)) {
                            resultData.toneScore = (int) Float.parseFloat(attributeValue3);
                        }
                    } else if ("syll".equalsIgnoreCase(newPullParser.getName())) {
                        eveScore = new ResultData.EveScore();
                        eveScore.label = newPullParser.getAttributeValue(null, "content");
                        // A missing dp_message also differs from "0", so it marks the syllable 2
                        // as well.
                        if (!"0".equalsIgnoreCase(newPullParser.getAttributeValue(null, "dp_message"))) {
                            eveScore.score = 2;
                        }
                    } else if ("phone".equalsIgnoreCase(newPullParser.getName()) && eveScore != null && eveScore.score != 2) {
                        String attributeValue4 = newPullParser.getAttributeValue(null, "perr_msg");
                        if (eveScore.score != 1) {
                            if (!"0".equalsIgnoreCase(attributeValue4)) {
                                eveScore.score = 1;
                            } else {
                                eveScore.score = 0;
                            }
                        }
                    }
                } else if (eventType == 3 && "syll".equalsIgnoreCase(newPullParser.getName())) {
                    // The syllable is added only on its end tag, so one left open by a parse error
                    // is dropped.
                    eveList.add(eveScore);
                    eveScore = null;
                }
                eventType = newPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * Pass an exceptIndex outside the list, such as -1, to clear the flags on every item.
     */
    public static void resetPlayState(List<SyllablePractiseData> list, int exceptIndex) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i != exceptIndex) {
                list.get(i).isRecording = false;
                list.get(i).isPlayAudio = false;
                list.get(i).isPlayRecordAudio = false;
            }
        }
    }

    public static void resetSyllableStates(List<List<SyllableView.SyllableItem>> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            List<SyllableView.SyllableItem> row = list.get(i);
            if (row != null && row.size() > 0) {
                for (int j = 0; j < row.size(); j++) {
                    row.get(j).tone = 0;
                }
            }
        }
    }

    public static String joinSyllableContents(List<List<SyllableView.SyllableItem>> list, int type) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                List<SyllableView.SyllableItem> row = list.get(i);
                if (row != null && row.size() > 0) {
                    for (int j = 0; j < row.size(); j++) {
                        sb.append(row.get(j).text);
                    }
                }
                // Only types below 3 get a full-width comma between rows, never after the last; a
                // null or empty row still gets its comma. Rows 你好 and 世界 give "你好，世界" with type 2
                // and "你好世界" with type 3.
                if (type < 3 && i != list.size() - 1) {
                    sb.append("，");
                }
            }
        }
        return sb.toString();
    }

    public static List<List<SyllableView.SyllableItem>> parseSyllables(SyllablePractiseData syllablePractiseData) {
        ArrayList arrayList = new ArrayList();
        if (syllablePractiseData != null) {
            if (TextUtils.isEmpty(syllablePractiseData.content)) {
                return arrayList;
            }
            // Content format: "/" separates rows, ")" ends each item and "(" splits the text from
            // its pinyin, so "你(ni)好(hao)/世(shi)" yields rows [你/ni, 好/hao] and [世/shi].
            String[] split = syllablePractiseData.content.split("/");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String[] split2 = split[i].split("\\)");
                    if (split2 != null && split2.length > 0) {
                        ArrayList arrayList2 = new ArrayList();
                        for (int j = 0; j < split2.length; j++) {
                            String[] split3 = split2[j].split("\\(");
                            if (split3 != null && split3.length > 0) {
                                SyllableView.SyllableItem syllableItem = new SyllableView.SyllableItem();
                                syllableItem.text = split3[0];
                                // An item without "(" gets a single-space pinyin; one with more
                                // than one "(" gets no pinyin assigned.
                                if (split3.length == 1) {
                                    syllableItem.pinyin = " ";
                                } else if (split3.length == 2) {
                                    syllableItem.pinyin = split3[1];
                                }
                                // Blank items are dropped, and a row left empty is not added.
                                if (!TextUtils.isEmpty(syllableItem.text) && syllableItem.text.trim().length() > 0) {
                                    arrayList2.add(syllableItem);
                                }
                            }
                        }
                        if (arrayList2.size() > 0) {
                            arrayList.add(arrayList2);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public static String getReadTypeName(int type) {
        // Types other than 2, 3 and 4, such as 1 or 0, all map to "read_syllable".
        return type == 2 ? "read_word" : type == 3 ? "read_sentence" : type == 4 ? "read_chapter" : "read_syllable";
    }
}
