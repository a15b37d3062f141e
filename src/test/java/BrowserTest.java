/*
 * Each test boots the Browser MIDlet through the headless emulator and keeps its UchimadaraUI so
 * it can press controls directly. The helpers choose and ok act as a user would. assertShown waits
 * for the display to switch, since a screen change need not be visible at once. The tests check
 * the operator list, the text each choice puts in the server field, what Ok saves and boots, exit,
 * and pause then resume.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet as the host does, headless, and drives its operator form as a user would.
 */
public class BrowserTest {

    /**
     * The address typed into the user server field, expected back in Burn and in record 3.
     */
    static final String SERVER = "http://127.0.0.1:8080/";
    /**
     * The text the field shows for choices 6 and 10, and what records 2, 4, 5 and 6 hold after Ok.
     */
    static final String SLOT_SERVER = "http://wap.mtnonline.com/someuser/";

    Browser midlet;
    UchimadaraUI ui;

    @Before
    public void start() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Browser"});
        midlet = (Browser) MIDletBridge.getCurrentMIDlet();
        ui = midlet.ui;
    }

    /**
     * In MIDP, setSelectedIndex does not notify the item's listener, so itemStateChanged is called
     * by hand as the form would call it.
     */
    void choose(int i) {
        ui.operatorChoice.setSelectedIndex(i, true);
        ui.itemStateChanged(ui.operatorChoice);
    }

    void ok() {
        ui.commandAction(new Command("Ok", Command.OK, 1), ui.form);
    }

    void assertShown(Displayable d) throws InterruptedException {
        Display display = Display.getDisplay(midlet);
        // Polls at most 100 times at 20 ms, about two seconds, and then lets assertSame report the
        // failure.
        for (int i = 0; i < 100 && display.getCurrent() != d; i++) Thread.sleep(20);
        assertSame(d, display.getCurrent());
    }

    @Test
    public void startShowsOperatorsAndRestoresTheSavedChoice() throws Exception {
        assertShown(ui.form);
        assertEquals(11, ui.operatorChoice.size());
        assertEquals("User Server:", ui.customField.getLabel());
        choose(8);
        ui.customField.setString(SERVER);
        ok();
        // A fresh UI must restore choice 8 and SERVER from the saved records, because the old
        // object is no longer used.
        ui = new UchimadaraUI(midlet);
        assertEquals(8, ui.operatorChoice.getSelectedIndex());
        assertEquals(SERVER, ui.customField.getString());
    }

    @Test
    public void choosingAUserSlotShowsItsServerAndKeepsWhatWasTyped() {
        choose(6);
        assertEquals(SLOT_SERVER, ui.customField.getString());
        ui.customField.setString(SERVER);
        // Moving to slot 10 shows its own server, and returning to 6 brings back the typed text.
        choose(10);
        assertEquals(SLOT_SERVER, ui.customField.getString());
        choose(6);
        assertEquals(SERVER, ui.customField.getString());
        choose(2);
        assertEquals("", ui.customField.getString());
    }

    @Test
    public void okSavesTheChoiceAndBootsTheEngineWithItsServers() throws Exception {
        choose(7);
        ui.customField.setString(SERVER);
        ok();
        ok(); // again, on the waiting screen
        assertEquals(SERVER, UchimadaraUI.Burn[0]);
        assertEquals(SERVER, UchimadaraUI.Burn[1]);
        assertNotNull(Browser.engine);
        assertShown(Browser.engine);
        // getNumRecords throwing RecordStoreNotOpenException shows that Ok closed the store.
        try {
            ui.recordStore.getNumRecords();
            fail("the store stays open after Ok");
        } catch (RecordStoreNotOpenException e) {}

        // A second Ok overwrites the saved records instead of adding to them.
        ui = new UchimadaraUI(midlet);
        choose(0);
        ok();
        assertTrue(UchimadaraUI.Burn[0].startsWith("socket://"));
        assertTrue(UchimadaraUI.Burn[1].startsWith("http://"));
        RecordStore store = RecordStore.openRecordStore("UchimadaraSave", false);
        // Six records after two Oks means the second Ok overwrote the first. Record 1's byte is
        // the choice index, 0.
        assertEquals(6, store.getNumRecords());
        assertEquals(0, store.getRecord(1)[0]);
        for (int i = 2; i <= 6; i++) assertEquals(i == 3 ? SERVER : SLOT_SERVER, new String(store.getRecord(i)));
        store.closeRecordStore();
    }

    @Test
    public void exitDestroysTheMidlet() {
        ui.commandAction(new Command("Exit", Command.EXIT, 2), ui.form);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void resumeGoesBackToWhatWasRunning() throws Exception {
        MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);
        host.pauseApp();
        host.startApp();
        assertSame(ui, midlet.ui);
        ok();
        assertShown(Browser.engine);
        host.pauseApp();
        host.startApp();
        assertSame(ui, midlet.ui);
        assertShown(Browser.engine);
    }
}
