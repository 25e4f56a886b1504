package unnamed;

import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The questions (with their solutions) of a solution screen, by page: questionIds gives the
 * question of each page and questions the ones loaded so far (null where not yet). Whoever
 * changes the arrays holds lock and calls refresh afterwards.
 */
public class QuestionCache {
    /**
     * How many questions one solution request asks for.
     */
    public static final int FETCH_SIZE = 10;

    public final ReentrantLock lock = new ReentrantLock();
    public int[] questionIds;
    public QuestionWithSolution[] questions;

    public QuestionCache(int[] questionIds) {
        this.questionIds = questionIds;
        this.questions = new QuestionWithSolution[questionIds.length];
    }

    public int getCount() {
        lock.lock();
        try {
            return questionIds.length;
        } finally {
            lock.unlock();
        }
    }

    public int getQuestionId(int position) {
        lock.lock();
        try {
            return questionIds[position];
        } finally {
            lock.unlock();
        }
    }

    /**
     * The loaded question of a page, or null.
     */
    public QuestionWithSolution get(int position) {
        lock.lock();
        try {
            return position < questions.length ? questions[position] : null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Stores loaded questions on every page that shows them (pages may have moved since the
     * request was sent).
     */
    public void put(QuestionWithSolution[] loaded) {
        lock.lock();
        try {
            for (QuestionWithSolution question : loaded) {
                for (int i = 0; i < questionIds.length; i++) {
                    if (question != null && questionIds[i] == question.getId()) {
                        questions[i] = question;
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * After questionIds or questions were changed: puts every loaded question back on the page of
     * its id, one slot a page.
     */
    public void refresh() {
        lock.lock();
        try {
            QuestionWithSolution[] loaded = questions;
            questions = new QuestionWithSolution[questionIds.length];
            put(loaded);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forgets the loaded questions; they load again when shown.
     */
    public void clear() {
        lock.lock();
        try {
            questions = new QuestionWithSolution[questionIds.length];
        } finally {
            lock.unlock();
        }
    }
}
