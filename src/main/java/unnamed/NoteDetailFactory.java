/*
 * Provider-backed factory for NoteDetailData that holds six providers. On each get it pulls one
 * value from each provider and passes them to newInstance in constructor order. create is
 * equivalent to calling the constructor, and newInstance builds the data directly from values the
 * caller already has.
 */
package unnamed;

import com.vallenix.android.question.common.data.Note;

public final class NoteDetailFactory implements ProviderFactory<NoteDetailData> {

    public final Provider<String> nameProvider;

    public final Provider<Long> idProvider;

    public final Provider<UserProfile> userProvider;

    public final Provider<LongNoteMap<Long, Note>> noteMapProvider;

    public final Provider<PageContext> contextProvider;

    public final Provider<DataRepository> accountProvider;

    public NoteDetailFactory(Provider<String> nameProvider, Provider<Long> idProvider, Provider<UserProfile> userProvider, Provider<LongNoteMap<Long, Note>> noteMapProvider, Provider<PageContext> contextProvider, Provider<DataRepository> accountProvider) {
        this.nameProvider = nameProvider;
        this.idProvider = idProvider;
        this.userProvider = userProvider;
        this.noteMapProvider = noteMapProvider;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
    }

    public static NoteDetailFactory create(Provider<String> nameProvider, Provider<Long> idProvider, Provider<UserProfile> userProvider, Provider<LongNoteMap<Long, Note>> noteMapProvider, Provider<PageContext> contextProvider, Provider<DataRepository> accountProvider) {
        return new NoteDetailFactory(nameProvider, idProvider, userProvider, noteMapProvider, contextProvider, accountProvider);
    }

    public static NoteDetailData newInstance(String name, long id, UserProfile user, LongNoteMap<Long, Note> notes, PageContext context, DataRepository account) {
        return new NoteDetailData(name, id, user, notes, context, account);
    }

    @Override
    public NoteDetailData get() {
        // The providers are queried again on every call, in parameter order. The id is unboxed, so
        // if its provider returns null, get throws NullPointerException.
        return newInstance(nameProvider.get(), idProvider.get().longValue(), userProvider.get(), noteMapProvider.get(), contextProvider.get(), accountProvider.get());
    }
}
