/*
 * Plays the hall screen through a Player rule, which relaunches the app as a fresh process with no
 * saved balance before each test. The tests cover the start screen and its analytics logs, and the
 * avatar dialog with confirm and with back. They also cover the sound toggle and its saved flag,
 * the quit prompt, and entering a room whose stake exceeds the 10K balance, with and without a
 * rewarded video.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.SoundManager;
import com.badlogic.gdx.math.Vector2;
import domino.GameData;
import strings.StringTable;

/** The hall: what the start shows and logs, the avatar, sound and quit, and rooms the balance cannot pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallTest {
    /**
     * The avatar dialog's title text, used to tell whether the dialog is open.
     */
    static final String AVATARS = "Pilih avatar Anda";

    @Rule
    public final Player p = new Player();

    @Test
    public void startShowsTheHallAndLogsTheStart() {
        // A first start shows 10K on the balance plate, and each of room0 to room5 carries its
        // stake label.
        assertEquals("start balance", "10K", p.labelOn("room_chipbg"));
        assertTrue(p.sees("male_1"));
        String[] stakes = {"5000", "10K", "100K", "500K", "1M", "2M"};
        for (int i = 0; i < stakes.length; i++) {
            assertEquals("room" + i, stakes[i], p.labelOn("room" + i));
        }
        assertTrue(p.sees("soundon"));

        List<String> events = Player.log("Analytics");
        // AppCode0 is the MD5 of the signing certificate DeviceRun registers (0a1b2c3d4e5f).
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("AppStart {")
                && e.contains("AppCode0=76aa4e16e87c63faa6cb03fc5f7f17f9")));
        // The cost values are only checked to be whole numbers.
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.matches("Launcher \\{.*cost=\\d+.*")));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.matches("Loading \\{.*cost=\\d+.*")));
    }

    @Test
    public void confirmedAvatarIsSavedAndShown() {
        p.tap("male_1");
        assertTrue(p.sees(AVATARS));
        p.tap("female_2");
        p.tap("Konfirmasi");
        assertFalse(p.sees(AVATARS));
        // The choice is saved under domino_avatar in the Save preferences and replaces the hall's
        // avatar image.
        assertEquals("female_2", Player.saved().getString("domino_avatar", null));
        assertTrue(p.sees("female_2"));
        assertFalse(p.sees("male_1"));
    }

    @Test
    public void backDiscardsTheAvatarChoice() {
        p.tap("male_1");
        p.tap("female_2");
        p.back();
        assertFalse(p.sees(AVATARS));
        // Nothing was saved, so the hall still shows the first avatar.
        assertNull(Player.saved().getString("domino_avatar", null));
        assertTrue(p.sees("male_1"));
        assertFalse(p.sees("female_2"));
    }

    @Test
    public void soundButtonMutesAndUnmutes() {
        p.tap("soundon");
        assertTrue(p.sees("soundoff"));
        assertTrue(SoundManager.isSoundMuted());
        assertTrue(Player.saved().getBoolean("muteM", false));
        p.tap("soundoff");
        assertTrue(p.sees("soundon"));
        assertFalse(SoundManager.isSoundMuted());
        // The default here is true, so the check passes only if muteM is actually stored as false.
        assertFalse(Player.saved().getBoolean("muteM", true));
    }

    @Test
    public void backAsksBeforeQuitting() {
        String ask = StringTable.get("askQuit_content");
        p.back();
        assertTrue(p.sees(ask));
        p.press("NO");
        assertFalse(p.sees(ask));
        assertFalse(p.device.launcher.isFinishing());
        p.back();
        // YES ends the app with System.exit, which DeviceRun turns into AppExit instead of
        // stopping the JVM.
        assertThrows(DeviceRun.AppExit.class, () -> p.press("YES"));
        assertTrue(p.device.launcher.isFinishing());
    }

    @Test
    public void shortBalanceWatchesAVideoForTheStake() {
        p.tap("100K");
        // The % in the prompt is replaced by the stake, written as 100,000.
        assertTrue(p.sees(StringTable.get("not_enough_to_play_video").replace("%", "100,000")));
        p.press("YES");
        DeviceRun.idle(1);
        // The video's reward is the stake, added to the 10,000 start balance to make 110,000, and
        // the room opens in place of the hall.
        assertEquals(110_000, GameData.money);
        assertTrue("the room is entered", p.sees("room_bg.jpg"));
        assertFalse(p.sees("room2"));
    }

    @Test
    public void shortBalanceWithoutAReadyVideoIsTold() {
        Vector2 room = Player.centre(p.find("room2"));
        // Spends up to 4 loaded ads until none is ready. Then tapNow taps without letting the
        // clock run, so no reloaded ad lands first.
        Player.whenNoRewardedAd(4, () -> p.tapNow(room));
        DeviceRun.idle(0.5f);
        assertTrue(p.sees(StringTable.get("not_enough_to_play")));
        p.tap("OK");
        assertFalse(p.sees(StringTable.get("not_enough_to_play")));
        // Without a video the balance stays at 10,000 and the hall remains on screen.
        assertEquals(10_000, GameData.money);
        assertTrue(p.sees("room2"));
    }
}
