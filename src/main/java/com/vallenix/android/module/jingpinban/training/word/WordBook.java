package com.vallenix.android.module.jingpinban.training.word;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A word book: pairs of words easily confused, each word with its meaning, use and examples.
 */
public class WordBook extends BaseData {

    /**
     * Words told apart together; the type says how (1 by emotional colouring, 2 by weight, 3 to 5
     * by weight and colouring further down).
     */
    public static class WordPair extends BaseData {
        private int type;
        private long heavierWordId;
        private List<Word> words;

        public int getType() {
            return type;
        }

        public long getHeavierWordId() {
            return heavierWordId;
        }

        public List<Word> getWords() {
            return words;
        }
    }

    /**
     * One word; expression is 1 for commendatory, 2 for neutral, 3 for derogatory.
     */
    public static class Word extends BaseData {
        private long id;
        private String name;
        private String explain;
        private int expression;
        private String expressionDesc;
        private String match;
        private String semanticsWeight;
        private String weightDesc;
        private String semanticsRichness;
        private String wordProperty;
        private String wordContext;
        private String example;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExplain() {
            return explain;
        }

        public int getExpression() {
            return expression;
        }

        public String getExpressionDesc() {
            return expressionDesc;
        }

        public String getMatch() {
            return match;
        }

        public String getSemanticsWeight() {
            return semanticsWeight;
        }

        public String getWeightDesc() {
            return weightDesc;
        }

        public String getSemanticsRichness() {
            return semanticsRichness;
        }

        public String getWordProperty() {
            return wordProperty;
        }

        public String getWordContext() {
            return wordContext;
        }

        public String getExample() {
            return example;
        }
    }
}
