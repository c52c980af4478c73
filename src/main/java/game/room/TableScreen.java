package game.room;

import android.util.Log;
import app.Assets;
import app.Prefs;
import app.SoundManager;
import app.UiFactory;
import app.ads.AdsController;
import app.font.FontLabel;
import base.BaseScreen;
import domino.GameData;
import domino.NumberFormatter;
import events.EventBus;
import game.round.RoundController;
import game.round.RoundSession;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import strings.StringTable;

import java.util.HashMap;

/**
 * Lobby screen that lays out the room cards and the player bar. The constructor stores itself in
 * the static instance, so the last one built wins.
 */
public class TableScreen extends BaseScreen {
    public static TableScreen instance;
    FontLabel balanceLabel;
    /**
     * Cost of the room being entered. enterRoom sets it before the coin check, so the reward-video
     * callback re-enters at that same cost.
     */
    private long entryCost = 5000;
    private Image playerAvatar = null;
    public Image avatarSlot = null;

    public TableScreen() {
       instance = this;

        // Load the Hall layout: background and top player bar.
        buildHallUi();
        var img =new Image(Assets.getTexture("girl"));
        img.setPosition(-img.getWidth(),0);
        root.addActor(img);
        img.addAction(Actions.moveTo(0,0,0.3f, Interpolation.pow2Out));
        buildRooms();
        // Writes the player index to prefs on every construction, overwriting any earlier value.
        Prefs.putIntAndFlush("playerIndex", 3);
        var soundButton= UiFactory.createImage(Assets.getTexture("soundon"), app.Game.width - 60, app.Game.height - 60, 18, root);
        soundButton.setSize(soundButton.getWidth() * 1.4f,soundButton.getHeight() * 1.4f);
        UiFactory.setSoundIcon(soundButton, SoundManager.isSoundMuted());
        UiFactory.addClickListener(soundButton, () -> toggleSound(soundButton));
        // The statsSent guard means stats are reported once per process, even though a TableScreen
        // is rebuilt after every result.
        reportPlayStats();
    }
    /**
     * Builds the room cards, three per row.
     * Each card has an image and a label with its entry cost.
     */
    private void buildRooms() {
        var costColor = new Color(0xF7E48AFF);

        int[] thresholds = GameData.thresholds;

        Image[] roomCards = new Image[thresholds.length];

        FontLabel[] costLabels =  new FontLabel[thresholds.length];

        for (int i = 0; i < thresholds.length; i++) {

            var card = UiFactory.createImage(
                    Assets.getTexture("room" + i),
                    app.Game.width / 2,
                    app.Game.height / 2,
                    1,
                    root
            );

            // The thresholds array also sets the card count and order, so room texture "room"+i
            // must exist for each index.
            int enterCost = thresholds[i];
            int index = i;

            // Captures the array and index rather than enterCost, so the cost is read from
            // thresholds at click time.
            UiFactory.addClickListener(card, () -> enterRoomAt(thresholds, index));

            card.setSize(card.getWidth() * 1.5f,card.getHeight() * 1.5f);
            var costLabel = new FontLabel("", NumberFormatter.formatShort( enterCost), costColor, 50);
            costLabel.setBold(true);
            costLabel.pack();
            costLabel.setTouchable(Touchable.disabled);
            root.addActor(costLabel);

            roomCards[i] = card;

            costLabels[i] = costLabel;
        }

        float margin=20;
        // Needs at least two rooms. Height comes from card 1 and width from card 0, so one
        // threshold throws an out-of-bounds error.
        float roomWidth = roomCards[0].getWidth();
        float roomHeight = roomCards[1].getHeight();
        float gridMinLeft = Assets.getTexture("girl").getRegionWidth();
        // Centres a three-column grid in the space right of the "girl" image. For example, width
        // 1920, card 300, margin 20 and image 500 give (1920-940-500)/2+500 = 740.
        float gridLeft = (app.Game.width - (roomWidth * 3 + margin * 2) - gridMinLeft) / 2 + gridMinLeft;
        // Caps the left edge so the third column keeps one margin from the right screen edge.
        float maxGridLeft = app.Game.width  - roomWidth * 3 - margin * 2 - margin;
        gridLeft = Math.min(gridLeft, maxGridLeft);
        // Top of the grid, centred vertically for two rows. A third row would run below that area.
        float gridStartY = app.Game.height / 2f + (roomHeight * 2 + margin)/2;
        int roomCount = roomCards.length;
        for (int i = 0; i < roomCount; i++) {

            int column = i % 3;
            int row = i / 3;

            float x = gridLeft + column * (roomWidth + margin) + roomWidth / 2;
            float y = gridStartY - row * (roomHeight + margin) - roomHeight / 2;

            var card = roomCards[i];
            var costLabel = costLabels[i];
            // Cards start 600 units low, then slide up to their slot. Each row starts 0.1 s after
            // the row above.
            card.setPosition(x, y -600, 1);
            // The label sits 6 units above the card centre both before and after the slide.
            costLabel.setPosition(x, y -600+6, 1);
            card.addAction(Actions.sequence(Actions.delay(row * 0.1f), Actions.moveTo(x, y, 1, 0.3f, Interpolation.pow2Out)));
            costLabel.addAction(Actions.sequence(Actions.delay(row * 0.1f), Actions.moveTo(x, y+6, 1, 0.3f, Interpolation.pow2Out)));
        }
    }

    /**
     * Returns true when the player's coins are not enough for the entry cost;
     * a dialog then offers a video or tells the player.
     */
    private boolean checkEnoughCoins() {
        // Returns false, meaning "enough", when money equals the cost exactly.
        if (GameData.money >= entryCost) return false;

        if (AdsController.getInstance().isAdReady()) {
            new NoticeDialog().showConfirm(
                    StringTable.get("not_enough_to_play_video").replace("%", NumberFormatter.formatWithCommas(entryCost)),
                    "button_green",
                    "button_red",
                    () -> watchAdForCoins(),
                    null
            );
        } else {
            new NoticeDialog().showMessage(StringTable.get("not_enough_to_play"), null);
        }

        // Returns true whether or not a dialog was shown, so the caller stops entering the room.
        return true;
    }

    /**
     * Enters the room whose cost is at the given index.
     */
    private void enterRoomAt(int[] thresholds, int index) {
        enterRoomClicked(thresholds[index]);
    }

    private void enterWithCurrentCost() {
        enterRoom(entryCost);
    }

    // After the reward video, enter the room with the current entryCost.
    private void watchAdForCoins() {
        // After the reward, the room is entered again through enterRoom, which re-runs the coin
        // check.
        RoundSession.instance.watchRewardVideo(entryCost, 0, this::enterWithCurrentCost);
    }

    /**
     * Toggles global sound state and updates sound button icon.
     */
    private static void toggleSound(Image soundButton) {
        UiFactory.toggleMute();
        // Only refreshes the icon; toggleMute flips the mute flags.
        UiFactory.setSoundIcon(soundButton, SoundManager.isSoundMuted());
    }

    @Override
    public void onShow() {
        super.onShow();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onHide() {
        super.onHide();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Global back handler: ask quit confirm.
     */
    @Override
    public void onBack() {
        SoundManager.playSound("clicked");
        new MessageDialog()
                .showConfirm(StringTable.get("askQuit_content"), "button_red", "button_green",
                        () ->Prefs.exit(),
                        null);
    }

    /**
     * Room card click entry point: check coin then open round controller.
     */
    public void enterRoomClicked(long cost) {
        SoundManager.playSound("clicked");
         // Despite the doc, the coin check happens inside enterRoom, not here.
         enterRoom(cost);
    }

    /**
     * Builds Hall background and top player info bar.
     */
    public void buildHallUi() {

        // Background image
        UiFactory.createSizedImage(
                new TextureRegion(Assets.getTexture("images/hall_bg.jpg")),
                app.Game.width,
                app.Game.height,
                root
        );

        var avatarSize = UiFactory.buttonSize;

        // Player avatar
        playerAvatar = UiFactory.placeImage(
                Assets.getTexture(GameData.avatar()), 20,app.Game.height-20, 10 ,avatarSize, avatarSize,root
        );

        // frame
        UiFactory.placeImage(Assets.getTexture("avatar_frame"), playerAvatar.getX(1),playerAvatar.getY(1),1,6+avatarSize+26, 6+avatarSize+26,root)
                .addListener(new ClickListener()
                {
                    @Override
                    public void clicked(InputEvent event, float x, float y)
                    {
                        SoundManager.playSound("clicked");
                        new AvatarDialog(TableScreen.this).show();
                    }
                });

        //<editor-fold desc="balance texture">
        // Balance texture
        Actor balanceBackground =  new Image(Assets.getTexture("room_chipbg"));
        balanceBackground.setOrigin(1);
        // Places the chip background 40 units right of the avatar's right edge, level with its
        // top.
        balanceBackground.setPosition(playerAvatar.getX(16)+40,playerAvatar.getY(2),10
        );
        root.addActor(balanceBackground);
        //</editor-fold>

        // Chip icon size: the height of the balance background
        var iconSize = balanceBackground.getHeight();

        // Draw the player's balance icon (chip image)
        var balanceIcon = UiFactory.addImage(
                Assets.getTexture("player_chip"),
                0,
                0,
                1,
                root
        );

        balanceIcon.setOrigin(1);
        // Squares the chip icon to the background height, so it scales with that texture.
        balanceIcon.setSize(iconSize, iconSize); // size the icon to the background's height

        float chipBgCenterY = balanceBackground.getY(1);

        float chipBgLeftX = balanceBackground.getX(8);


        balanceIcon.setPosition(chipBgLeftX,chipBgCenterY, 1);

        // Format the current player balance using short format
        var balanceText = NumberFormatter.formatShort(GameData.money);

        balanceLabel = new FontLabel("", balanceText, UiFactory.darkColor, 40);
        balanceLabel.setBold(true);
        balanceLabel.pack();

        // Starts the balance text 10 units right of the chip background's centre. The label's own
        // alignment decides how it spreads.
        float balanceLabelX =balanceBackground.getX(1) + 10;
        balanceLabel.setPosition(balanceLabelX, balanceBackground.getY(1), 1);
        root.addActor(balanceLabel);

    }

    /**
     * Starts selected money room and switches to RoundController.
     */
    public void enterRoom(long entryCost) {
        Log.d("table","enterRoom");
         // Must run before checkEnoughCoins, which reads the field rather than the parameter.
         this.entryCost=entryCost;
        if (checkEnoughCoins()) return;
        // This screen closes before the lobby shows. RoundController is built last, with 4 players
        // and this cost.
        close();
        new LobbyScreen().show();
        new RoundController(4,entryCost);

    }
    static boolean statsSent = false;
    void  reportPlayStats(){
        if(statsSent){
            return;
        }
        statsSent = true;
        HashMap<String,String> stats = new HashMap<>();
        for(int i=0;i<GameData.thresholds.length;i++){
            int totalPlayed= GameData.totals[i];
            int totalWon= GameData.wins[i];
            int threshold=GameData.thresholds[i];
            // Rooms never played are left out, which also avoids dividing by zero.
            if (totalPlayed>0) {
                // Win rate in percent, rounded to steps of 5
                int percent5 = 5*Math.round(totalWon*100f/totalPlayed/5);
                stats.put("Bet"+threshold+"_WinRate",""+ percent5);
                stats.put("Bet"+threshold+"_WinTimes",""  + totalWon);
                stats.put("Bet"+threshold+"_WinTotalTimes",""  + totalPlayed);
            }
        }

        AdsController.getInstance().dispatchEventWithParams("PlayGameTimes", stats);
    }

    /**
     * Refreshes the player's avatar image in the Hall UI.
     */
    public void refreshAvatar() {
        // Retrieve the updated avatar name from GameData
        String avatarName = GameData.avatar();

        // Create a drawable from the updated avatar texture
        var avatarDrawable = new TextureRegionDrawable(Assets.getTexture(avatarName));

        // Assign the new drawable to the avatar image
        playerAvatar.setDrawable(avatarDrawable);
    }
}
