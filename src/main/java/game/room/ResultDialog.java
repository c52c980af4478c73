package game.room;

import game.round.RoundController;
import game.round.RoundSession;

import app.Assets;
import app.SoundManager;
import app.UiFactory;
import app.ads.AdsController;
import app.cards.CardView;
import app.cards.GameTable;
import app.cards.HandScreen;
import app.font.FontLabel;
import domino.NumberFormatter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import base.BaseDialog;
import strings.StringTable;

import java.util.List;
import java.util.Random;

/**
 * ResultDialog displays the result popup at the end of a round.
 * It shows a Win or Lose title and one row per player.
 * Each row shows: the player's avatar, the remaining hand cards, and the money change.
 * The first row is highlighted and gets the rank-1 icon.
 * The dialog also handles two actions: Play Again – settles the round. Quit – return to table screen.
 */

public class ResultDialog extends BaseDialog {
    
    // Panel background of the result dialog.
    private final Actor panel;

    // Title image (Win or Lose)
    private final Actor title;

    /**
     * Constructor
     *
     * @param isWin whether the current player won
     */
    public ResultDialog(boolean isWin) {
       
        // Darkens the backdrop behind the result panel to 80% opacity.
        dimLayer.getColor().alpha=0.8f;
        // Select title and background based on win or lose
        String titleName = isWin ? "win_title" : "lose_title";
        TextureRegion backgroundTexture = Assets.getTexture(isWin ? "win_bg" : "lose_bg");
       
        // Nine-patch with 120-unit borders, so the panel must stay at least 240 units in each
        // direction.
        var patch = new NinePatch(backgroundTexture, 120, 120, 120, 120);
       
        // Main panel background
        panel = new Image(patch);
        panel.setSize(1000, 660);
        panel.setY(20);
        root.addActor(panel);
      
        // Set dialog size equal to panel size
        setPanelSize(1000, 660);
       
        // Title image (Win / Lose)
        title = new Image(Assets.getTexture(titleName));
        // Puts the title centre 40 units above the panel's top edge, overlapping the frame.
        title.setPosition(panel.getX(1), panel.getY(2) + 40, 1);
        title.setOrigin(1);
      
        // Scale effect
        title.setScale(1.1f);
       
        root.addActor(title);

        // Button: Play Again
        var playAgainBtn = UiFactory.createButton(
                StringTable.get("Play_Again"),
                "button_green",
                panel.getX(4) + 30,
                panel.getY(4) - 80,
                8,
                root
        );

        // Button: Quit
        var quitBtn = UiFactory.createButton(
                StringTable.get("Quit"),
                "button_red",
                panel.getX(4) - 30,
                panel.getY(4) - 80,
                16,
                root
        );

        // Button click event
        UiFactory.addClickListener(playAgainBtn, this::playAgain);

        // Button click event
        UiFactory.addClickListener(quitBtn, this::onBack);

        // Random ad display (only in specific conditions)
        int rnd = new Random().nextInt(4);
        // An interstitial shows on about 1 in 4 results, and only if more than 240 s (4 minutes)
        // have passed since the last one.
        long time = System.currentTimeMillis();

        if(rnd == 1 && time - RoundSession.instance.lastInterstitial > 240000){

            AdsController.getInstance().showInterstitial();

            RoundSession.instance.lastInterstitial = time;

        } else {

            // When no interstitial is shown, the session is told directly that the result
            // appeared.
            RoundSession.onResultShown();
        }
    }

    /**
     * Creates a hand card visualization from card strings.
     * @param cards list of cards, each written as two numbers joined by "-"
     * @return a group containing all visual card images
     */
    private Group  buildHandView(List<String> cards){
        var handview = new Group();
        int count = cards.size();
        // A throwaway card used only to measure the scaled, rotated size. It is never added to the
        // group.
        var sample=new CardView(0, 0,0,0,1, null);
        sample.showFaceUp();
        sample.setOrigin(1);
        sample.setRotation(90);
        sample.setScale(0.4f);
        float baseW = sample.getWidth();
        // Width fits seven cards at half width each, plus 96 units of spacing. More than seven
        // cards overflow the group.
        handview.setSize(baseW/2* sample.getScaleX()*7+96, 140); // fixed height
        for (int i = 0; i < count; i++) {
            // Each card must look like "<rank>-<suit>". A missing "-" or non-numeric text throws
            // here.
            var parts = cards.get(i).split("-", 2);
            int rank=Integer.parseInt(parts[0]);
            int suit=Integer.parseInt(parts[1]);
            var cardView=new CardView(rank, suit,0,0,1, handview);
            cardView.showFaceUp();
            cardView.setOrigin(1);
            cardView.setRotation(90);
            cardView.setScale(0.4f);
            float spacing = 16; // spacing between cards
            // Half of the width times the scale, used as the horizontal step with the card rotated
            // 90 degrees.
            float cardWidth = cardView.getWidth()/2*cardView.getScaleX();
            float cardX = (spacing + cardWidth) * i + cardWidth / 2;
            float cardY = handview.getHeight() / 2;
            cardView.setPosition(cardX, cardY, 1);
        }
        return handview;
    }

    /**
     * This is triggered when the user clicks Quit.
     * Returns the player to the table screen.
     */
    @Override
    public void onBack() {
        
        // Play click sound
        SoundManager.playSound("clicked");
     
        // Close result dialog
        close();
       
        // Close lobby screen
        LobbyScreen.instance.close();
        
        // Open table screen
        new TableScreen().show();
    }

    /**
     * Show the list of players with remaining hand views and scores.
     *
     * @param players list of players
     */
    public void addPlayerRows(List<GameTable> players) {
        // Container for player rows
        var playerGroup = new Group();
        float rowHeight = 140;
        float gap = 20;
        // With an empty list this comes out negative (-20), so the group gets a negative height.
        float totalHeight = players.size() * rowHeight + (players.size() - 1) * gap;
        float width = 800;
        // Total height of all player rows with gaps
        playerGroup.setSize(width, totalHeight);
        for (int i = 0; i < players.size(); i++) {
            // The first row is highlighted
            var isMe = i == 0;
            // Create a row for each player
            var playerRow = buildPlayerRow(isMe, players.get(i));
            // Rows step by 160, which is rowHeight plus gap. Changing either of those alone will
            // not move the rows.
            playerRow.setPosition(0, totalHeight - 160 * i, 10);
            // Add divider line between rows (except last)
            if (i != players.size() - 1) {
                var divider = new Image(Assets.getTexture("split_line"));
                divider.setWidth(panel.getWidth() - 20);
                divider.setHeight(2);
                // The divider sits 10 units below each row's bottom edge and spans the panel width
                // minus 20.
                divider.setPosition(playerRow.getX(1), playerRow.getY(4)-10, 1);
                playerGroup.addActor(divider);
            }
            playerGroup.addActor(playerRow);
        }
        // Align player list with the panel
        playerGroup.setPosition(panel.getX(1), panel.getY(1), 1);
        root.addActor(playerGroup);
    }

    /**
     * Creates a compact layout showing: Avatar, Remaining hand cards, Final money change
     *
     * @param isMe whether this is the first (highlighted) row
     * @param player player whose state is shown
     * @return a group representing the player row
     */
    public Group buildPlayerRow(boolean isMe, GameTable player) {
        
        // Root container for this row
        var infoGroup = new Group();
      
        infoGroup.setSize(800, 140);
        
        // Only the HandScreen row, presumably the local hand, gets a coloured background.
        if (player instanceof HandScreen) {

            // Background texture depends on whether this is the first row
            var pathName = isMe ? "bg_red" : "bg_violet";

            // Row background
            var backPatch = new NinePatch(Assets.getTexture(pathName), 200, 200, 50, 50);
            var backImage = new Image(backPatch);
            backImage.getColor().alpha = 0.8f;
            backImage.setSize(panel.getWidth(), 160);
            backImage.setPosition(400, 70, 1);
            infoGroup.addActor(backImage);
        }

        // Avatar image copied from the player's seat
        TextureRegionDrawable avatar = new TextureRegionDrawable(((TextureRegionDrawable) player.seat.getAvatarValue()).getRegion());
        var avatarImage = new Image(avatar);
        avatarImage.setSize(140, 140);
        avatarImage.setPosition(avatarImage.getWidth() / 2 + 60, infoGroup.getHeight() / 2, 1);
        infoGroup.addActor(avatarImage);
        UiFactory.placeImage(Assets.getTexture("avatar_frame"), avatarImage.getX(1),avatarImage.getY(1),1,140+26, 140+26,infoGroup);
        
        // Hand card visualization
        var handview = buildHandView(player.handCards);
        handview.setPosition(avatarImage.getX(16) + 20,0, 12);
        infoGroup.addActor(handview);
      
        // Ending money label
        var moneyColor = UiFactory.darkColor;
        var sign = "+";
        // Zero counts as a gain and shows as "+0" in the dark colour.
        if (player.handState.lastDelta < 0) {
            moneyColor = new Color(0.61960787f, 0.74509805f, 0.83137256f, 1.0f);
            sign = "-";
        }
        // Shows the absolute value with its own sign, so formatShort never receives a negative
        // number.
        var endMoneyLabel = new FontLabel("", sign + NumberFormatter.formatShort(Math.abs(player.handState.lastDelta)), moneyColor,    44);
        endMoneyLabel.setBold(true);
        endMoneyLabel.pack();
        endMoneyLabel.setPosition(handview.getX(16) + endMoneyLabel.getWidth() / 2 + 10, infoGroup.getHeight() / 2, 1);
        infoGroup.addActor(endMoneyLabel);

        if (isMe) {
            // Adds a winner medal icon for the first player

            // Medal icon
            var medal = new Image(Assets.getTexture("icon_rank_1"));

            // Place medal to the LEFT of the avatar
            medal.setPosition(avatarImage.getX(8) - medal.getWidth() / 2 - 10, infoGroup.getHeight() / 2, 1);
            infoGroup.addActor(medal);
        }
        return infoGroup;
    }


    /**
     * Display the game results: show win/lose title and player stats, and trigger visual effects.
     *
     * @param players The list of players; the first one gets the highlighted row.
     */
    public void showResult(List<GameTable> players) {

        SoundManager.playSound("win");

        addPlayerRows(players);

        show();

        // Called after show(), presumably so the title runs its animation while on stage.
        title.toFront();
    }

    /**
     * Handles the Play Again button.
     * Closes the dialog and settles the round.
     */
    public void playAgain() {
        
        SoundManager.playSound("clicked");
       
        // Close dialog
        close();
      
        // Settle the round
        RoundController.instance.settleRound();
    }
}
