/*
 * Builds the ordered label/text sections that compare the words of a WordPair; each section joins
 * per-word markup, and sections whose text comes out empty are dropped. The pair's type adds extra
 * sections. Type 1 puts emotional colour right after the explanation, type 2 puts a degree section
 * based on heavierWordId there, and types 3 to 5 add degree description and emotional colour after
 * semantic emphasis. Any other type gets only the shared sections.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.word.WordBook;

import java.util.LinkedList;
import java.util.List;

public class WordBookTextBuilder {

    public static void addIfNotEmpty(List<Pair<String, String>> details, Pair<String, String> detail) {
        // joinTexts returns "" rather than null when every word yields nothing, so this check
        // drops the whole section.
        if (EmptyChecker.isNotEmpty(detail.second)) {
            details.add(detail);
        }
    }

    public static List<Pair<String, String>> buildDetails(WordBook.WordPair wordPair) {
        List<WordBook.Word> words = wordPair.getWords();
        // Insertion order is the display order.
        List<Pair<String, String>> details = new LinkedList<>();
        addIfNotEmpty(details, new Pair<>("基本释义", joinTexts(words, WordBookTextBuilder::explainText)));

        switch (wordPair.getType()) {

            case 1:
                addIfNotEmpty(details, new Pair<>("感情色彩", joinTexts(words, WordBookTextBuilder::expressionText)));
                break;

            case 2:
                addIfNotEmpty(details, new Pair<>("程度轻重", joinTexts(words, word -> weightText(word, wordPair))));
                break;
        }
        addIfNotEmpty(details, new Pair<>("搭配对象", joinTexts(words, plainText(WordBook.Word::getMatch))));
        addIfNotEmpty(details, new Pair<>("语义侧重", joinTexts(words, plainText(WordBook.Word::getSemanticsWeight))));
        switch (wordPair.getType()) {

            case 3:
            case 4:
            case 5:
                addIfNotEmpty(details, new Pair<>("程度轻重", joinTexts(words, plainText(WordBook.Word::getWeightDesc))));
                addIfNotEmpty(details, new Pair<>("感情色彩", joinTexts(words, WordBookTextBuilder::expressionText)));
                break;
        }
        addIfNotEmpty(details, new Pair<>("语义丰富度", joinTexts(words, plainText(WordBook.Word::getSemanticsRichness))));
        addIfNotEmpty(details, new Pair<>("词性", joinTexts(words, plainText(WordBook.Word::getWordProperty))));
        addIfNotEmpty(details, new Pair<>("使用场景", joinTexts(words, plainText(WordBook.Word::getWordContext))));
        addIfNotEmpty(details, new Pair<>("例句", joinTexts(words, fieldText(WordBook.Word::getExample, true))));
        return details;
    }

    public static String explainText(WordBook.Word word) {
        return RichTextUtils.concat(
                word.getExplain(),
                RichTextUtils.colored(
                        String.format("[b]%s：[/b]", word.getName()),
                        ColorResolver.resolve(R.color.fb_black)
                )
        );
    }

    public static String expressionText(WordBook.Word word) {
        // Only expression values 1 to 3 are valid: 1 is 褒义词, 3 is 贬义词 and 2 is 中性词; any other
        // value returns null, which joinTexts skips.
        if (word.getExpression() <= 0 || word.getExpression() > 3) {
            return null;
        }

        StringBuilder sb = new StringBuilder("[p]");
        sb.append("[b=color:#1B2126]").append(word.getName()).append("[/b]");
        sb.append("是").append(word.getExpression() == 1
                ? "褒义词"
                : word.getExpression() == 3
                ? "贬义词"
                : "中性词");
        if (!TextUtils.isEmpty(word.getExpressionDesc())) {
            // A full-width comma is added unless the description already starts with either comma
            // form; for example, 多用于书面 gives …是褒义词，多用于书面.
            if (!word.getExpressionDesc().startsWith(",") && !word.getExpressionDesc().startsWith("，")) {
                sb.append("，");
            }
            sb.append(word.getExpressionDesc());
        }
        sb.append("[/p]");

        return sb.toString();
    }

    public static String weightText(WordBook.Word word, WordBook.WordPair pair) {
        StringBuilder sb = new StringBuilder("[p]");
        sb.append("[b=color:#1B2126]").append(word.getName()).append("[/b]");
        // Only the word whose id equals heavierWordId is called heavier; every other word in the
        // pair is called lighter.
        sb.append(word.getId() == pair.getHeavierWordId() ? "语义程度较重" : "语义程度较轻");
        sb.append("[/p]");

        return sb.toString();
    }

    public static Mapper<WordBook.Word, String> plainText(Mapper<WordBook.Word, String> valueGetter) {
        // Same as fieldText but the bold name has no trailing colon; only the example section uses
        // the colon form.
        return fieldText(valueGetter, false);
    }

    public static Mapper<WordBook.Word, String> fieldText(Mapper<WordBook.Word, String> valueGetter, boolean addColon) {
        return word -> RichTextUtils.concat(
                valueGetter.apply(word),
                RichTextUtils.colored(
                        String.format(addColon ? "[b]%s：[/b]" : "[b]%s[/b]", word.getName()),
                        ColorResolver.resolve(R.color.fb_black)
                )
        );
    }

    public static String joinTexts(List<WordBook.Word> words, Mapper<WordBook.Word, String> textProperty) {
        StringBuilder sb = new StringBuilder();
        // Per-word texts are concatenated with no separator, so each value must carry its own
        // block markup.
        for (WordBook.Word word : words) {
            String value = textProperty.apply(word);
            // A word with a null or empty value adds nothing, so words without that field are
            // silently left out of the section.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            sb.append(value);
        }
        return sb.toString();
    }
}
