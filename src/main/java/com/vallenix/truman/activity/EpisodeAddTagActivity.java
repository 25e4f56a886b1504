/*
 * Lets the user edit the tags of one episode of a lecture and save them to the server. onCreate
 * reads the lecture and episode ids from the intent and starts two requests: one for the episode's
 * current tags and one for all tags of the lecture. Each request's onFinish calls showTagsIfReady,
 * which builds the tag chips only once both results are in. The nested click, key and text
 * listeners call addTag and removeTag, and all of them share the activity's addedTags list and
 * pendingTagText. The save button's enabled state serves as the unsaved-changes flag for cancel
 * and back, and saveTags turns the chips into an array that SaveTagsRequest sends.
 */
package com.vallenix.truman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.bar.TagEditBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TagEntity;
import com.vallenix.truman.ui.container.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.AddedTag;
import unnamed.ApiException;
import unnamed.BroadcastFilter;
import unnamed.EpisodeTagsApi;
import unnamed.LectureTagsApi;
import unnamed.PauseEvent;
import unnamed.SaveEpisodeTagsApi;
import unnamed.TagErrorCodes;
import unnamed.ToastUtil;

public class EpisodeAddTagActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    TagEditBar titleBar;

    @ViewId(R.id.add_tag_area)
    FlowLayout addTagArea;

    @ViewId(R.id.existing_tag_area)
    FlowLayout existingTagArea;

    @ViewId(R.id.all_tags_label)
    TextView allTagsLabel;

    @ViewId(R.id.tag_edit_view)
    EditText tagEditView;

    /**
     * The request callbacks set these flags. Each Loaded flag is set in onFinish whether the
     * request succeeded or failed, and tagsRendered stops showTagsIfReady from building the chips
     * twice.
     */
    boolean episodeTagsFailed = false;
    boolean episodeTagsLoaded = false;
    boolean allTagsFailed = false;
    boolean allTagsLoaded = false;
    boolean tagsRendered = false;

    /**
     * Both stay null until the matching request succeeds, so showTagsIfReady checks both before
     * use and indexOfExistingTag checks allTags.
     */
    TagEntity episodeTags;
    TagEntity allTags;

    // ids needed for requests
    private int lectureId;
    private int episodeId;

    /**
     * Chips in the add area, kept in the same order as their views in addTagArea, so a list index
     * is also a child index there.
     */
    ArrayList<AddedTag> addedTags = new ArrayList<AddedTag>();

    /**
     * Trimmed text currently in the input, kept up to date by TagInputWatcher; saveTags first
     * tries to add it as a chip, so text that was typed but never committed still gets saved.
     */
    String pendingTagText = "";

    // the final tags array
    private TagEntity.DatasEntity[] savedTags;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_episode_add_tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        this.lectureId = intent.getIntExtra("lecture_id", -1);
        // The && short-circuits, so episode_id is read into episodeId only when lecture_id is
        // present; -1 is the missing-value default for both.
        final boolean legalData = lectureId != -1 &&
                (episodeId = intent.getIntExtra("episode_id", -1)) != -1;
        if (!legalData) {
            // we don't have legal lecture id and episode id
            ToastUtil.show(getString(R.string.illegal_call));
            finish();
            return;
        }

        // Saving starts disabled, because an enabled save button is what marks the page as having
        // unsaved changes.
        titleBar.getSaveButton().setEnabled(false);
        titleBar.getSaveButton().setOnClickListener(new SaveClickListener(this));

        titleBar.getCancelButton().setOnClickListener(new CancelClickListener(this));

        tagEditView.setOnEditorActionListener(new TagInputDoneListener(this));

        tagEditView.setOnKeyListener(new TagInputDeleteKeyListener(this));

        tagEditView.setOnClickListener(new TagInputClickListener(this));

        tagEditView.addTextChangedListener(new TagInputWatcher(this));

        addTagArea.setVisibility(View.GONE); // hide tags ui for loading process
        allTagsLabel.setVisibility(View.GONE);

        // The loading dialog stays up until both requests below have finished; showTagsIfReady
        // dismisses it.
        dialogManager.showDialog(LoadingDialog.class, null);

        new EpisodeTagsRequest(this, lectureId, episodeId).call(this);

        new LectureTagsRequest(this, lectureId).call(this);
    }

    void showTagsIfReady() {
        // Rendering needs both results, so if either request failed its entity stays null and this
        // block is skipped.
        if (allTags != null && episodeTags != null && !tagsRendered) {
            addTagArea.setVisibility(View.VISIBLE);

            if (allTags.getDatas().size() > 0) {
                allTagsLabel.setVisibility(View.VISIBLE);
                for (int i = 0; i < allTags.getTotal(); i++) {
                    final TextView tagTextView = (TextView) LayoutInflater.from(this)
                            .inflate(R.layout.episode_tag_text, existingTagArea, false);
                    tagTextView.setText(allTags.getDatas().get(i).getName());
                    // The loop index i is both the position in allTags and the child index in
                    // existingTagArea, which indexOfExistingTag relies on later.
                    tagTextView.setOnClickListener(new ExistingTagClickListener(this, tagTextView, i));
                    existingTagArea.addView(tagTextView);
                }

                // render tags of current episode
                if (episodeTags.getDatas().size() > 0) {
                    for (int i = 0; i < episodeTags.getTotal(); i++) {
                        // Each current tag is added as a selected chip, which also activates its
                        // matching chip among all tags if there is one.
                        addTag(episodeTags.getDatas().get(i).getName(), true, -1);
                    }
                    // addTag enables the save button, so it is switched back off here to keep the
                    // loaded tags from counting as an unsaved change.
                    titleBar.getSaveButton().setEnabled(false);
                }
            }

            tagsRendered = true;
        }

        // Both flags are set in onFinish, so this part acts only when the second request finishes.
        // If either side failed, the page closes after the loading dialog is dismissed.
        if (allTagsLoaded && episodeTagsLoaded) {
            dialogManager.dismissDialog(LoadingDialog.class);
            if (episodeTagsFailed || allTagsFailed) {
                ToastUtil.show(getString(R.string.request_tags_fail));
                finish();
            }
        }
    }

    final void saveTags() {
        MobclickAgent.onEvent(this, "fb_tag_episode_save");

        boolean addSucceed = true;
        // Text still in the input is committed first. addTag returns false when the chip limit is
        // hit or the text is over 10 characters, and then nothing is saved.
        if (pendingTagText.length() > 0) {
            addSucceed = addTag(pendingTagText, true, -1);
        }

        if (!addSucceed) {
            // the pending text could not be added, stay on the page
        } else if (addedTags.size() > 5) {
            ToastUtil.show(getString(R.string.episode_tag_number_limit_warn));
        } else {
            // Each chip becomes one entry whose id and virtual tag id come from a same-named tag
            // in episodeTags, else in allTags, else both are 0. For example, with chips math and
            // newtag, and math found in episodeTags with id 7, the array is (7, math, its virtual
            // id) and (0, newtag, 0).
            savedTags = new TagEntity.DatasEntity[addedTags.size()];
            int index = 0;
            for (AddedTag tag : addedTags) {
                final String name = tag.name;
                TagEntity.DatasEntity savedTag = null;
                for (TagEntity.DatasEntity data : episodeTags.getDatas()) {
                    if (name.equals(data.getName())) {
                        savedTag = data;
                        break;
                    }
                }
                if (savedTag == null) {
                    for (TagEntity.DatasEntity data : allTags.getDatas()) {
                        if (name.equals(data.getName())) {
                            savedTag = data;
                            break;
                        }
                    }
                }
                if (savedTag != null) {
                    savedTags[index] = new TagEntity.DatasEntity(
                            savedTag.getId(), tag.name, savedTag.getVirtualTagId()
                    );
                    index += 1;
                } else {
                    savedTags[index] = new TagEntity.DatasEntity(0L, tag.name, 0L);
                    index += 1;
                }
            }

            // SaveTagsRequest dismisses this dialog and closes the page in its onFinish.
            dialogManager.showDialog(SavingDialog.class, null);
            new SaveTagsRequest(this, lectureId, episodeId, savedTags).call(this);
        }
    }

    void removeTag(final String tagName) {
        MobclickAgent.onEvent(this, "fb_tag_episode_imput_delete");
        // tagCount is read once, but the loop breaks right after the single removal, so the
        // shrinking list is never indexed past its end.
        final int tagCount = addedTags.size();
        tagEditView.setVisibility(View.VISIBLE);
        for (int i = 0; i < tagCount; ++i) {
            AddedTag tag = addedTags.get(i);
            if (tagName.equals(tag.name)) {
                // The view and the list entry are removed at the same index, which holds because
                // addTag inserts each chip view at the list's size.
                addTagArea.removeViewAt(i);
                addedTags.remove(i);

                // Deselects the matching chip in the list of all tags, if the name is one of them.
                final int index = indexOfExistingTag(tagName);
                if (index >= 0) {
                    existingTagArea.getChildAt(index).setActivated(false);
                }

                // Any removal counts as an unsaved change.
                if (!titleBar.getSaveButton().isEnabled()) {
                    titleBar.getSaveButton().setEnabled(true);
                }

                break;
            }
        }
    }

    @Override
    public final BroadcastFilter createBroadcastFilter() {
        // Registers for the two dialog broadcasts handled in onBroadcast.
        return super.createBroadcastFilter().addAction("DIALOG_CANCELED", this)
                .addAction("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            final PauseEvent pauseEvent = new PauseEvent(intent);
            // Only a button-click broadcast coming from the unsaved-changes dialog leads to
            // saveTags; the code here does not check which button was pressed.
            if (pauseEvent.isFrom(this, WhetherSaveTagsDialog.class)) {
                saveTags();
            }
        }

        // Any dialog-cancel broadcast received closes the page without saving.
        if (intent.getAction().equals("DIALOG_CANCELED")) {
            finish();
            MobclickAgent.onEvent(this, "fb_tag_episode_cancel");
        }
    }

    /**
     * Touches only chips in the add area, deactivating each one and removing the ' ×' mark that a
     * first click or the delete key added to its text.
     */
    void clearSelection() {
        for (AddedTag tag : addedTags) {
            tag.textView.setActivated(false);
            tag.textView.setText(tag.name);
        }
    }

    /**
     * Adds tagName as a chip unless it is already there, and returns whether the name is now a
     * chip. index is stored on the AddedTag as given; callers pass the tag's position in allTags
     * or -1. selected controls whether the matching existing chip is activated here.
     */
    final boolean addTag(final String tagName, final boolean selected, final int index) {
        boolean tagAdded = false;

        final int intIndex = indexOfAddedTag(tagName);
        if (intIndex >= 0) {
            // the tag already exists, only clear the input
            addedTags.get(intIndex);
            // A duplicate only clears the input and still reports success, so saveTags can go on.
            // Clearing the input runs TagInputWatcher, which resets pendingTagText to empty.
            tagEditView.setText("");
            tagAdded = true;
        } else {
            // the tag does not exist, add a new tag
            final int numTags = addedTags.size();
            // At the 5-chip limit the add is refused and the method returns false. The input is
            // cleared, which also empties pendingTagText through the watcher.
            if (numTags == 5) {
                ToastUtil.show(String.format(getResources().getString(
                                R.string.episode_max_tag_number_limit), 5));
                tagEditView.setText("");
            } else if (tagName.length() > 10) {
                ToastUtil.show(getResources().getString(R.string.tag_length_limit_warn));
            } else {
                final TextView tagTextView = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.episode_add_tag_text, addTagArea, false);
                tagTextView.setText(tagName);
                tagTextView.setOnClickListener(new AddedTagClickListener(this, tagTextView, tagName));
                final AddedTag tag = new AddedTag(this, tagTextView, index, tagName, selected);
                addedTags.add(tag);
                // Inserting at position numTags keeps each chip view at the same index as its
                // AddedTag in the list.
                addTagArea.addView(tagTextView, numTags);
                // ExistingTagClickListener passes false and sets the existing chip's state itself
                // from the return value.
                if (selected) {
                    final int existingIndex = indexOfExistingTag(tagName);
                    if (existingIndex >= 0) {
                        existingTagArea.getChildAt(existingIndex).setActivated(selected);
                    }
                }

                if (!titleBar.getSaveButton().isEnabled()) {
                    titleBar.getSaveButton().setEnabled(true);
                }

                pendingTagText = "";
                tagEditView.setText("");
                tagAdded = true;
            }
        }
        return tagAdded;
    }

    /**
     * Uses the save button's enabled state as the unsaved-changes flag. It returns true when the
     * confirm dialog was shown, and then the caller must not close the page.
     */
    final boolean showUnsavedDialog() {
        if (titleBar.getSaveButton().isEnabled()) {
            dialogManager.showDialog(WhetherSaveTagsDialog.class, null);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!showUnsavedDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * Linear search by exact name; returns -1 when the name is absent.
     */
    int indexOfAddedTag(final String name) {
        for (int i = 0, size = addedTags.size(); i < size; ++i) {
            AddedTag tag = addedTags.get(i);
            if (name.equals(tag.name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The position in allTags equals the child index in existingTagArea, since showTagsIfReady
     * added the views in that order. Returns -1 before allTags loads or when the name is not
     * found.
     */
    final int indexOfExistingTag(final String name) {
        if (allTags != null) {
            for (int i = 0; i < allTags.getTotal(); ++i) {
                if (name.equals(allTags.getDatas().get(i).getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    static final class SaveClickListener implements View.OnClickListener {

        private EpisodeAddTagActivity activity;

        SaveClickListener(EpisodeAddTagActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            activity.saveTags();
        }
    }

    static final class ExistingTagClickListener implements View.OnClickListener {

        private EpisodeAddTagActivity activity;

        private TextView tagView;
        private int tagIndex;

        ExistingTagClickListener(EpisodeAddTagActivity activity, TextView tagView, int tagIndex) {
            this.activity = activity;
            this.tagView = tagView;
            this.tagIndex = tagIndex;
        }

        @Override
        public final void onClick(View v) {
            // this is an existing tag, state_activated means 'selected'
            tagView.setActivated(!tagView.isActivated());
            // clearSelection only resets chips in the add area, so the state just toggled on this
            // existing chip is kept.
            activity.clearSelection();

            if (tagView.isActivated()) {
                MobclickAgent.onEvent(activity, "fb_tag_episode_select");
                // The chip stays selected only if addTag accepted the name; at the 5-chip limit or
                // over 10 characters it is switched back off.
                tagView.setActivated(activity.addTag(
                        activity.allTags.getDatas().get(tagIndex).getName(), false, tagIndex));
            } else {
                // Deselecting removes the chip of the same name from the add area.
                activity.removeTag(
                        activity.allTags.getDatas().get(tagIndex).getName());
            }
        }
    }

    static final class AddedTagClickListener implements View.OnClickListener {

        private EpisodeAddTagActivity activity;

        private TextView tagView;
        private String tagName;

        AddedTagClickListener(EpisodeAddTagActivity activity, TextView tagView, String tagName) {
            this.activity = activity;
            this.tagView = tagView;
            this.tagName = tagName;
        }

        @Override
        public final void onClick(View v) {
            // Removal takes two clicks. The first marks the chip with ' ×' and activates it,
            // clearing the marks on other chips; a click on a chip that is already marked removes
            // it.
            if (!tagView.isActivated()) {
                activity.clearSelection();
                tagView.setText(tagView.getText() + " \u00d7");
                tagView.setActivated(true);
            } else {
                activity.removeTag(tagName);
            }
        }
    }

    static final class CancelClickListener implements View.OnClickListener {

        private EpisodeAddTagActivity activity;

        CancelClickListener(EpisodeAddTagActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Closes straight away only when nothing is unsaved; otherwise the confirm dialog
            // decides.
            if (!activity.showUnsavedDialog()) {
                activity.finish();
                MobclickAgent.onEvent(activity, "tag_episode_cancel");
            }
        }
    }

    static final class TagInputDoneListener implements TextView.OnEditorActionListener {

        private EpisodeAddTagActivity activity;

        TagInputDoneListener(EpisodeAddTagActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true only for the done action consumes it, and other actions go on to the
            // default handling.
            final boolean returnPressed = actionId == EditorInfo.IME_ACTION_DONE;
            if (returnPressed) {
                final String tagName = activity.tagEditView.getEditableText().toString().trim();
                // Empty input and names already present are ignored here, and the text stays in
                // place.
                if (tagName.length() > 0 && activity.indexOfAddedTag(tagName) < 0) {
                    activity.addTag(tagName, true, -1);
                }
            }
            return returnPressed;
        }
    }

    static final class TagInputDeleteKeyListener implements View.OnKeyListener {

        private EpisodeAddTagActivity activity;

        TagInputDeleteKeyListener(EpisodeAddTagActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only a backspace key-down on an empty input with at least one chip is handled;
            // key-up and every other key fall through unconsumed.
            final boolean shouldDeleteTag =
                    activity.tagEditView.getEditableText().toString().length() == 0 &&
                    activity.addedTags.size() > 0 && event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_DEL;
            if (shouldDeleteTag) {
                // delete key on empty input: remove the last tag if it is selected, else select it
                final AddedTag tag = activity.addedTags.get(activity.addedTags.size() - 1);
                // Acts like a second click on the last chip when it is already marked, and like a
                // first click otherwise.
                if (tag.textView.isActivated()) {
                    activity.removeTag(tag.name);
                } else {
                    activity.clearSelection();
                    tag.textView.setText(tag.name + " \u00d7");
                    tag.textView.setActivated(true);
                }
            }
            return shouldDeleteTag;
        }
    }

    static final class TagInputClickListener implements View.OnClickListener {

        private EpisodeAddTagActivity activity;

        TagInputClickListener(EpisodeAddTagActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Tapping the input drops any ' ×' marks, so a later backspace starts the two-step
            // removal afresh.
            activity.clearSelection();
        }
    }

    static final class TagInputWatcher implements TextWatcher {

        private EpisodeAddTagActivity activity;

        TagInputWatcher(EpisodeAddTagActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit, including the programmatic clears in addTag, refreshes pendingTagText
            // and enables saving.
            activity.pendingTagText = activity.tagEditView.getEditableText().toString().trim();
            if (!activity.titleBar.getSaveButton().isEnabled()) {
                activity.titleBar.getSaveButton().setEnabled(true);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Sends an analytics event after every change, including the clears done by addTag.
            MobclickAgent.onEvent(activity, "fb_tag_episode_imput");
        }
    }

    static final class EpisodeTagsRequest extends EpisodeTagsApi {

        private EpisodeAddTagActivity activity;

        EpisodeTagsRequest(EpisodeAddTagActivity activity, int lectureId, int episodeId) {
            super(lectureId, episodeId);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(final Object result) {
            // Stores the result for showTagsIfReady; onFinish then marks the request as done and
            // tries to render.
            super.onSuccess((TagEntity) result);
            activity.episodeTags = (TagEntity) result;
        }

        @Override
        protected final void onFailed(ApiException e) {
            super.onFailed(e);
            // Leaves episodeTags null and flags the failure, which makes showTagsIfReady close the
            // page once both requests are done.
            activity.episodeTagsFailed = true;
        }

        @Override
        protected final void onFinish() {
            super.onFinish();

            activity.episodeTagsLoaded = true;
            activity.showTagsIfReady();
        }
    }

    static final class LectureTagsRequest extends LectureTagsApi {

        private EpisodeAddTagActivity activity;

        LectureTagsRequest(EpisodeAddTagActivity activity, int lectureId) {
            super(lectureId);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(final Object result) {
            super.onSuccess((TagEntity) result);
            // Stores all lecture tags, the source for the existing-tag chips and for id lookups in
            // saveTags.
            activity.allTags = (TagEntity) result;
        }

        @Override
        protected final void onFailed(ApiException e) {
            super.onFailed(e);
            // Leaves allTags null, so nothing is rendered and the page closes once both requests
            // are done.
            activity.allTagsFailed = true;
        }

        @Override
        protected final void onFinish() {
            super.onFinish();
            // Whichever of the two requests finishes second leads showTagsIfReady to dismiss the
            // loading dialog.
            activity.allTagsLoaded = true;
            activity.showTagsIfReady();
        }
    }

    static final class SaveTagsRequest extends SaveEpisodeTagsApi {

        private EpisodeAddTagActivity activity;

        SaveTagsRequest(EpisodeAddTagActivity activity, int lectureId,
                int episodeId, TagEntity.DatasEntity[] savedTags) {
            super(lectureId, episodeId, savedTags);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(final Object result) {
            super.onSuccess((Boolean) result);
            ToastUtil.show(activity.getString(R.string.save_succ));
        }

        @Override
        public final void onError(final int errno, final String msg) {
            super.onError(errno, msg);
            // errno is mapped to a message resource through TagErrorCodes.messageIds.
            ToastUtil.show(TagErrorCodes.messageIds.get(errno).intValue());
        }

        @Override
        protected final void onFinish() {
            super.onFinish();
            // The saving dialog is dismissed and the page closed in this finish step, not in
            // onSuccess.
            activity.dialogManager.dismissDialog(SavingDialog.class);
            activity.finish();
        }
    }

    public static class LoadingDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            // Message text for the dialog shown while both tag requests load.
            return getString(R.string.loading);
        }
    }

    public static class SavingDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            // Message text for the dialog shown while SaveTagsRequest runs.
            return getString(R.string.saving);
        }
    }

    public static class WhetherSaveTagsDialog extends DefaultAlertDialogFragment {

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Clears the cancel listener on the underlying dialog once the base fragment has set
            // up the activity.
            getDialog().setOnCancelListener(null);
        }

        @Override
        protected final String getMessage() {
            return getString(R.string.episode_whether_save_tags);
        }

        @Override
        protected final String getPositiveButtonLabel() {
            // The positive label offers saving and the negative label offers leaving without it.
            return getString(R.string.episode_save_tag);
        }

        @Override
        protected final String getNegativeButtonLabel() {
            return getString(R.string.do_not_save);
        }
    }
}
