package com.jalvobex.yishuproject.ui;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.utils.EventType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the @-mentions of a comment box. A mention is the text "@name " in atColor and is edited
 * as one piece: deleting any character of it deletes all of it. Whenever mentions go away,
 * EventType.DELETE_AT is posted. Typing a single "@" calls AtListener.triggerAt().
 */
public class AtTextWatcher implements TextWatcher {

    public interface AtListener {
        void triggerAt();
    }

    /**
     * A mentioned user, in the order the mentions stand in the text.
     */
    public static class CallUser {
        public final String name;
        public final String userId;

        CallUser(String name, String userId) {
            this.name = name;
            this.userId = userId;
        }
    }

    /**
     * Marks the text of one mention; the text is "@" + name + " " while the mention is whole.
     */
    private static class AtSpan extends ForegroundColorSpan {
        final CallUser user;

        AtSpan(int color, CallUser user) {
            super(color);
            this.user = user;
        }

        String text() {
            return "@" + user.name + " ";
        }
    }

    private final EditText editText;
    private final int atColor;
    private final AtListener atListener;
    /** True while this class edits the text itself, so the callbacks leave those edits alone. */
    private boolean editing;
    private int mentionsBefore;
    private boolean deleted;

    public AtTextWatcher(EditText editText, int atColor, AtListener atListener) {
        this.editText = editText;
        this.atColor = atColor;
        this.atListener = atListener;
    }

    /**
     * The users mentioned in the text now, first to last.
     */
    public List<CallUser> getCallUsers() {
        List<CallUser> users = new ArrayList<>();
        for (AtSpan span : spans(editText.getText())) {
            users.add(span.user);
        }
        return users;
    }

    /**
     * Inserts the mention "@name " at the cursor. If the cursor stands just after an "@" that is
     * not part of a mention (the one typed to call the picker), the mention takes its place.
     */
    public void insertTextForAtIndex(String name, String userId) {
        Editable text = editText.getText();
        int end = editText.getSelectionEnd() < 0 ? text.length() : editText.getSelectionEnd();
        int start = end;
        if (start > 0 && text.charAt(start - 1) == '@' && text.getSpans(start - 1, start, AtSpan.class).length == 0) {
            start--;
        }
        AtSpan span = new AtSpan(atColor, new CallUser(name, userId));
        String mention = span.text();
        editing = true;
        try {
            text.replace(start, end, mention);
            text.setSpan(span, start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } finally {
            editing = false;
        }
        editText.setSelection(start + mention.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editing) {
            mentionsBefore = spans(editText.getText()).length;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editing) {
            return;
        }
        deleted = before > count;
        if (count == 1 && before == 0 && s.charAt(start) == '@' && atListener != null) {
            atListener.triggerAt();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        editing = true;
        try {
            // A mention cut into by a deletion loses the rest of its text; one typed into becomes
            // plain text.
            for (AtSpan span : spans(s)) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                if (!s.subSequence(start, end).toString().equals(span.text())) {
                    s.removeSpan(span);
                    if (deleted) {
                        s.delete(start, end);
                    }
                }
            }
        } finally {
            editing = false;
        }
        if (spans(s).length < mentionsBefore) {
            EventBus.getDefault().post(new MessageEvent(EventType.DELETE_AT));
        }
    }

    private static AtSpan[] spans(final Spanned text) {
        AtSpan[] spans = text.getSpans(0, text.length(), AtSpan.class);
        Arrays.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan a, AtSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return spans;
    }
}
