/*
 * Feeds OptionAdapter one of two lists, chosen by the type fixed at construction. TYPE_SCHOOL uses
 * schools and onSchoolClickListener, and any other type uses subjects and onSubjectClickListener.
 * Callers fill the public lists and set the listeners directly, and items and listener read them
 * on each call.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.zhaojiao.common.user.TargetSchool;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The school sections (TYPE_SCHOOL) or the subjects (TYPE_SUBJECT) to choose from.
 */
public class SchoolSubjectAdapter extends OptionAdapter<Object> {

    public static final int TYPE_SCHOOL = 1;
    public static final int TYPE_SUBJECT = 2;

    public final int type;
    public final List<TargetSchool> schools = new ArrayList<>();
    public final List<TargetSubject> subjects = new ArrayList<>();
    public ItemClickListener<TargetSchool> onSchoolClickListener;
    public ItemClickListener<TargetSubject> onSubjectClickListener;

    public SchoolSubjectAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<Object> items() {
        // The double cast through List<?> hands over the typed list itself as List<Object> without
        // a copy, so later changes to schools or subjects show through.
        return (List<Object>) (List<?>) (type == TYPE_SCHOOL ? schools : subjects);
    }

    @Override
    protected String nameOf(Object item) {
        // Any item that is not a TargetSchool is cast to TargetSubject.
        return item instanceof TargetSchool ? ((TargetSchool) item).name : ((TargetSubject) item).name;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ItemClickListener<Object> listener() {
        return (ItemClickListener<Object>) (ItemClickListener<?>) (type == TYPE_SCHOOL ? onSchoolClickListener : onSubjectClickListener);
    }
}
