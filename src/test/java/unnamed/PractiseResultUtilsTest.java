/*
 * Checks the practice result helpers: splitting a card's content into rows of characters with
 * their pinyin, joining those rows back into text in two modes, and reading scores from evaluation
 * XML.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.vallenix.android.mandarin.ui.practise.data.ResultData;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PractiseResultUtilsTest {

    @Test
    public void cardContentSplitsIntoRowsOfTextWithPinyin() {
        SyllablePractiseData card = new SyllablePractiseData();
        // Slashes split the content into rows, and each character is followed by its pinyin in
        // brackets; the piece holding only a space gives no row, so four pieces make 3 rows, and
        // 啊, which has no brackets, gets a space as its pinyin.
        card.content = "你(nǐ)好(hǎo)/世(shì)界(jiè)/ /啊";
        List<List<SyllableView.SyllableItem>> rows = PractiseResultUtils.parseSyllables(card);
        assertEquals(3, rows.size());
        assertEquals("好", rows.get(0).get(1).text);
        assertEquals("hǎo", rows.get(0).get(1).pinyin);
        assertEquals(" ", rows.get(2).get(0).pinyin);
        // Mode 1 puts a full-width comma between rows, and mode 3 puts nothing between them.
        assertEquals("你好，世界，啊", PractiseResultUtils.joinSyllableContents(rows, 1));
        assertEquals("你好世界啊", PractiseResultUtils.joinSyllableContents(rows, 3));
    }

    @Test
    public void evaluationMarksEachSyllableByItsWorstError() {
        String xml = "<xml_result><read_syllable><rec_paper><read_syllable total_score=\"87.9\" phone_score=\"90.2\" tone_score=\"80\">"
                + "<syll content=\"ni\" dp_message=\"0\"><phone perr_msg=\"0\"/><phone perr_msg=\"1\"/><phone perr_msg=\"0\"/></syll>"
                + "<syll content=\"hao\" dp_message=\"16\"><phone perr_msg=\"0\"/></syll>"
                + "<syll content=\"a\" dp_message=\"0\"><phone perr_msg=\"0\"/></syll>"
                + "</read_syllable></rec_paper></read_syllable></xml_result>";
        // The overall scores are cut to whole numbers: total_score 87.9 gives 87, and phone_score
        // 90.2 gives 90.
        ResultData result = PractiseResultUtils.parseResultData(xml, "read_syllable");
        assertEquals(87, result.score);
        assertEquals(90f, result.phoneScore, 0);
        assertEquals(3, result.resultDataEveList.size());
        // Each syllable's score is its error mark: ni has a phone with perr_msg 1 and scores 1,
        // hao has dp_message 16 and scores 2, and a has no error and scores 0.
        assertEquals(1, result.resultDataEveList.get(0).score);
        assertEquals(2, result.resultDataEveList.get(1).score);
        assertEquals(0, result.resultDataEveList.get(2).score);
        assertEquals(72.5f, PractiseResultUtils.parseTotalScore("<r><total_score value=\"72.5\"/></r>"), 0);
        // Input that cannot be parsed gives 0 instead of an exception.
        assertEquals(0f, PractiseResultUtils.parseTotalScore("not xml"), 0);
    }
}
