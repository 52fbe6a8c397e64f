/*
 * Checks AtTextWatcher on a real EditText under Robolectric. Typing "@" should call the picker
 * callback. Each picked user should go into the text as a mention, with its id recorded in order.
 * Deleting into a mention should remove all of it and post a DELETE_AT message on the default
 * EventBus. The test registers itself on the bus before each test and unregisters after, so
 * onEvent collects only the messages from one test.
 */
package com.jalvobex.yishuproject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.widget.EditText;

import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.utils.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AtTextWatcherTest {

    private EditText editText;
    private AtTextWatcher watcher;
    private int triggers;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        editText = new EditText(RuntimeEnvironment.getApplication());
        // The lambda counts each time the watcher asks for the picker. JUnit makes a new instance
        // per test, so the count starts at 0 each time.
        watcher = new AtTextWatcher(editText, 0xFF2F80ED, () -> triggers++);
        // Appends made through getText() reach the watcher only because it is added as a listener
        // here.
        editText.addTextChangedListener(watcher);
        // EventBus delivers to onEvent synchronously on the posting thread by default, so events
        // is filled before the asserts run.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMessage());
    }

    /** The comment box: a typed "@" asks for the picker and the picked user takes its place. */
    @Test
    public void typedAtCallsThePickerAndThePickedUserReplacesIt() {
        editText.getText().append("hi ");
        editText.getText().append("@");
        editText.setSelection(editText.length());
        // Only the typed "@" counts. The earlier "hi " does not call the picker.
        assertEquals(1, triggers);

        // The first user fills the typed "@". The second gets its own "@". Each mention ends with
        // a space, and neither insert calls the picker again.
        watcher.insertTextForAtIndex("Tom", "7");
        watcher.insertTextForAtIndex("Ann", "9");

        assertEquals("hi @Tom @Ann ", editText.getText().toString());
        assertEquals(2, watcher.getCallUsers().size());
        assertEquals("7", watcher.getCallUsers().get(0).userId);
        assertEquals("9", watcher.getCallUsers().get(1).userId);
        assertEquals(1, triggers);
    }

    /** One backspace into a mention removes all of it, and the comment screen is told. */
    @Test
    public void deletingIntoAMentionRemovesItWhole() {
        editText.getText().append("hi ");
        watcher.insertTextForAtIndex("Tom", "7");
        editText.getText().append("ok");
        Editable text = editText.getText();

        text.delete(6, 7); // the space after "@Tom"

        assertEquals("hi ok", text.toString());
        assertTrue(watcher.getCallUsers().isEmpty());
        // Exactly one DELETE_AT message arrives, read through MessageEvent.getMessage.
        assertEquals(List.of(EventType.DELETE_AT), events);
    }
}
