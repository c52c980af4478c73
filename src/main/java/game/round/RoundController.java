/*
 * Runs one table of a domino round, from the deal to the payout, for a human seat and one to three
 * other seats. settleRound starts a round when the player can cover the stake. dealHands gives
 * each seat seven tiles, and revealHands moves the rest to the draw pile and starts turns. Each
 * turn's callback then runs through onPlayerSelected, transitionThen and advanceTurn until
 * isRoundOver calls finishRound, which ranks a copy of the players with comparePlayers and pays
 * the winner through timed chip animations and a result dialog. phase, finished, turnIndex and
 * selectedIndex are the shared state that keeps these steps in order, and the static instance lets
 * callbacks reach the live controller.
 */
package game.round;

import domino.Achievement.AchievementType;
import domino.AvatarSetup;
import domino.GameData;
import domino.NumberFormatter;
import domino.ResultLog;
import domino.ResultStyle;

import game.room.LobbyScreen;
import game.room.NoticeDialog;
import game.room.ResultDialog;
import game.room.TableScreen;

import app.cards.CardDeck;
import app.cards.GameTable;
import app.cards.HandScreen;
import app.cards.NameQueue;
import app.cards.ScoreLabels;
import app.cards.SlotArea;

import app.Assets;
import app.Game;
import app.SoundManager;
import app.UiFactory;

import app.ads.AdsController;

import base.GameHost;

import util.RandomRange;
import util.SaveData;
import strings.StringTable;

import geom.Easing;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoundController {
    private final CardDeck deck;
    
    private final NameQueue drawPile;
    
    /**
     * Set by each constructor call, so it points at the most recently built controller;
     * continueGame reaches settleRound through it.
     */
    public static RoundController instance;
    
    /**
     * Seat order as built by addPlayers; turnIndex and selectedIndex index into this list, so it
     * must not be reordered.
     */
    public List<GameTable> players = new ArrayList<>();

    /**
     * Turn indicator that updateSelector rotates to face the seat whose turn it is; hidden until
     * the first rotation.
     */
    private Image roomLight;
    /**
     * 1 while idle and 2 from the start of dealing until finishRound; settleRound refuses to start
     * while it is 2.
     */
    int phase = 1;
    /**
     * Seat whose turn it is. resetRound leaves it as is, so a new round's first turn goes to the
     * seat that ended the last one.
     */
    private int turnIndex;

    /**
     * Seat of the last player who played without passing this round, or -1 before anyone has.
     */
    private int selectedIndex = -1;
    /**
     * Set by finishRound and cleared by resetRound; it stops late turn callbacks from acting after
     * the round ends.
     */
    private boolean finished;

    private final long stake;

    public RoundController(int playerCount, long stake) {
        instance = this;
        this.stake = stake;
        AvatarSetup.initAvatars();
        // The light is created before the seats are added to the same root, so the seats draw
        // above it.
        roomLight = UiFactory.createImage(Assets.getTexture("room_light"), Game.width / 2, Game.height / 2, 2, GameHost.root);
        roomLight.setSize(roomLight.getWidth() * 3f, roomLight.getHeight() * 3f);
        // The position is set again after the threefold resize so the light's anchor point stays
        // at the screen centre.
        roomLight.setPosition(Game.width / 2, Game.height / 2, 2);
        roomLight.setVisible(false);

        new SlotArea(Game.height * 0.49f, GameHost.root);

        addPlayers(playerCount);
        deck = new CardDeck(new Vector2(Game.width / 2, Game.height / 2), GameHost.root);
        drawPile = new NameQueue();

        // Must come after the deck is built, because resetRound calls deck.fanOutHand.
        resetRound();
    }

    /**
     * Moves the amount directly between the two tables and runs the callback at once, on the same
     * call.
     */
    private static void transferMoney(GameTable from, long amount, GameTable to, Runnable callback) {
        from.addMoney(-amount);
        to.addMoney(amount);
        callback.run();
    }

    private static void playWinSound(boolean play) {
        if (play) {
            SoundManager.playCoin();
        }
    }

    /**
     * Only the last of the four chips (j equal to 3) shows the labels, so each transfer shows a
     * single plus and minus pair, 50 units below each end.
     */
    private static void showPayoutText(Vector2[] offsets, int j, long amount, Vector2 to, Vector2 from) {
        if (offsets.length - 1 == j) {
            ScoreLabels.addScoreChange(amount, to.x, to.y - 50, 1, LobbyScreen.instance);
            ScoreLabels.addScoreChange(-amount, from.x, from.y - 50, 1, LobbyScreen.instance);
        }
    }

    private void showResult(ArrayList<GameTable> orderedPlayers, GameTable winner) {
        showWinnerDialog(orderedPlayers, winner);
    }

    private static void continueGame() {
        instance.settleRound();
    }

    /**
     * Shows the rewarded video for the doubled amount; when it finishes, continueGame calls
     * settleRound again to retry the round start.
     */
    private static void showAdRetry(long totalVideoMoney, long requiredAmount) {
        VideoReward.instance.show(totalVideoMoney,requiredAmount,RoundController::continueGame);

    }

    /**
     * Chips fly from every losing seat to the winner, each worth the full stake; only the first
     * loser's chips play the coin sound, so several losers do not stack sounds.
     */
    private void flyChipsToWinner(GameTable winner) {
        int index=0;
        for(GameTable other : players) {
            if(!other.equals(winner)) {

                Vector2 currentPos = other.getChipTarget();
                Vector2 destPos = winner.getChipTarget();

                spawnChips(currentPos, destPos, stake, index == 0);
                ++index;
            }
        }
    }

    /**
     * Settles the money: with a stake of 1000 and four seats, each of the three losers pays 1000
     * and the winner gains 3000.
     */
    private void arrangeWinners(GameTable winner, List<GameTable> orderedPlayers) {
        winner.seat.showWinner(true);

        for(GameTable other : orderedPlayers) {
            if(!other.equals(winner)) {
                other.seat.showWinner(false);

                other.addMoney(-stake);
            }
        }

        winner.addMoney(stake* (orderedPlayers.size() - 1));
    }

    private static void presentResults(GameTable winner,List<GameTable> orderedPlayers) {
        new ResultDialog(winner instanceof HandScreen).showResult(orderedPlayers);
    }

    private void continueWithPlayer(GameTable player) {
        onPlayerSelected(player);
    }

    /**
     * The round ends on the seat that just moved, so when it does, turnIndex is not advanced.
     */
    private void advanceTurn(GameTable current) {
        if (isRoundOver(current)) {
            finishRound();
        } else {
            // Wraps around the seat list; with four seats, 3 becomes 0.
            turnIndex = (turnIndex + 1) % players.size();
            updateSelector();
            activateTurn();
        }
    }

    /**
     * Clears per-round state before dealing. It does not touch phase or turnIndex.
     */
    private void resetRound() {
        selectedIndex = -1;
        finished = false;
        SlotArea.instance.resetSlots();
        LobbyScreen.instance.hidePassButton();
        for (GameTable player : players) {
            player.clearTable();
        }
        HandScreen.instance.setScoreText(GameData.money);
        deck.fanOutHand();
    }

    private void runDelayed(Runnable action, float delay) {
        LobbyScreen.instance.schedule(action, delay);
    }

    /**
     * Refills any computer seat that can no longer cover the stake. The new bankroll is drawn
     * between max(player money, stake) and twice that, with a floor of 500000; for example, money
     * 200000 and stake 100000 give a range of 200000 to 400000, then raised to 500000 if lower. It
     * returns true when any seat was refilled, so settleRound can wait for that animation.
     */
    private boolean topUpPlayers() {
        boolean addedPlayer = false;

        for (GameTable opponent : players) {
            if (!opponent.equals(HandScreen.instance) && opponent.handState.score < stake) {
                long minBankroll = Math.max(GameData.money, stake);
                long bankroll = RandomRange.between(minBankroll, minBankroll * 2);

                if (bankroll < 500000L) {
                    bankroll = 500000L;
                }

                opponent.collectCardAnimation(AvatarSetup.avatarLabels, AvatarSetup.avatars, bankroll);
                addedPlayer = true;
            }
        }

        return addedPlayer;
    }

    /**
     * Orders players by combination, then domino count, then lowest tile total, then lowest pip,
     * each ascending.
     * A negative result puts one first, and only a full tie returns 0. The plain subtraction
     * relies on these values staying small.
     */
    public static int comparePlayers(GameTable one, GameTable two) {
        int combination1 = one.handState.combination();
        int combination2 = two.handState.combination();
        if (combination1 != combination2) {
            // For example, combinations 2 and 5 give -3, so one sorts ahead of two.
            return combination1 - combination2;
        }
        int dominoLength1 = one.handState.tiles.size();
        int dominoLength2 = two.handState.tiles.size();
        if (dominoLength1 != dominoLength2) {
            return dominoLength1 - dominoLength2;
        }
        int lowestTile1 = one.handState.lowestPip();
        int lowestTile2 = two.handState.lowestPip();
        if (lowestTile1 != lowestTile2) {
            return lowestTile1 - lowestTile2;
        }
        int lowestPip1 = one.handState.lowest();
        int lowestPip2 = two.handState.lowest();
        if (lowestPip1 == lowestPip2) {
            return 0;
        } else {
            return lowestPip1 - lowestPip2;
        }
    }

    /**
     * Deals round-robin by list index, so with four seats the 28 deals go to seats 0,1,2,3,0,...
     * The i-th deal waits i times the delay, and revealHands runs one second after the last deal
     * starts.
     */
    private void dealHands() {
        phase = 2;
        int dealRounds = 7;
        int totalDeals = players.size() * dealRounds;

        float delay = GameData.lossRatio;

        int playerIndex = 0;
        for (int i = 0; i < totalDeals; i++) {
            int index = playerIndex % players.size();
            players.get(index).dealCardAnimated(deck.drawNextId(), delay * i, null);
            playerIndex++;
        }

        runDelayed(this::revealHands, totalDeals * delay + 1);
    }

    /**
     * Spawns four chips with fixed offsets and scales, staggered by 0.1 s. Each pops in at from,
     * moves to its offset start and pauses; if playSound is set, each chip then plays the coin
     * sound. It then follows a three-point path whose middle point sits halfway across and 160
     * above the start, and removes itself at the end.
     */
    private void spawnChips(Vector2 from, Vector2 to, long amount, boolean playSound) {
        Vector2[] offsets = new Vector2[]{
                new Vector2(15, 55),
                new Vector2(10, 30),
                new Vector2(0, 24),
                new Vector2(-5, 50)
        };
        float[] scales = new float[]{
                1.5f,
                1.0f,
                0.8f,
                1.2f
        };
        for (int j = 0; j < 4; j++) {
            Actor chip = new Image(Assets.getTexture("player_chip"));
            LobbyScreen.instance.addActor(chip);

            Vector2 offset = offsets[j];
            Vector2 start = new Vector2(from.x + offset.x, from.y + offset.y);

            Vector2[] path = new Vector2[]{
                    start,
                    new Vector2((start.x + to.x) / 2, start.y + 160),
                    to
            };

            float startScale = scales[j];

            chip.setScale(0.1f);
            chip.getColor().alpha = 0;
            // Alignment 1 is the centre, so the scale-up pops from the chip's middle.
            chip.setOrigin(1);
            chip.setPosition(from.x, from.y, 1);
            int index = j;
            chip.addAction(Actions.sequence(
                    Actions.delay(j * 0.1f),
                    Actions.parallel(
                            Actions.scaleTo(startScale, startScale, 0.1f, Easing.popIn),
                            Actions.fadeIn(0.1f, Easing.popIn)
                    ),
                    Actions.moveTo(start.x, start.y, 1, 0.2f),
                    Actions.delay(0.2f),
                    Actions.run(() -> playWinSound(playSound)),
                    Actions.followPath(path, 1, 0.6f),
                    Actions.run(() -> showPayoutText(offsets, index, amount, to, from)),
                    Actions.removeActor()
            ));
        }
    }

    /**
     * Logs each seat's hand state, in seat order, under the current difficulty.
     */
    private void reportStats() {
        ArrayList statList = new ArrayList<>();
        for (GameTable player : players) {
            statList.add(player.handState);
        }
        ResultLog.log(GameData.currentDifficulty, statList, ResultStyle.ROUND);
    }

    /**
     * True when every seat has passed; together with an empty hand, this is one of the two ends of
     * a round.
     */
    private boolean allPlayersDone() {
        for (GameTable player : players) {
            if (!player.hasPassed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when the player can cover the stake. Otherwise it either offers a video for
     * double the stake (declining opens the store) or, with no ad ready, grants one stake outright
     * and opens the store after the message.
     */
    private boolean offerRebuy() {
        if (GameData.money >= stake) {
            return false;
        }
        long currentStake = stake;
        long doubleStake = currentStake * 2;

        if (AdsController.getInstance().isAdReady()) {
            new NoticeDialog().showConfirm(StringTable.get("not_enough_to_play_video").replace("%", NumberFormatter.formatWithCommas(doubleStake)), "button_green","button_red",
                    () -> showAdRetry(doubleStake, currentStake),
                    this::openStore);
        } else {
            GameData.addMoney(currentStake);
            new NoticeDialog().showMessage(StringTable.get("give_money").replace("%", NumberFormatter.formatWithCommas(currentStake)), this::openStore);
        }

        return true;
    }

    /**
     * Starts the next round. offerRebuy runs before the money check below, which reads
     * GameData.money again, so a grant made there can let this round go ahead. It returns true
     * only when dealing was started.
     */
    public boolean settleRound() {
        if (phase == 2) {
            return false;
        }

        GameData.startRound(stake);
        resetRound();
        reportStats();
        boolean needsDelay = topUpPlayers();
        offerRebuy();

        if (GameData.money >= stake) {
            LobbyScreen.instance.startButton.setVisible(false);
            phase = 2;
            // Waits one second after a bankroll refill so the refill animation plays before the
            // deal.
            if (needsDelay) {
                LobbyScreen.instance.addAction(Actions.sequence(
                        Actions.delay(1),
                        Actions.run(this::dealHands)
                ));
            } else {
                dealHands();
            }

            return true;
        }
        LobbyScreen.instance.startButton.setVisible(true);
        return false;
    }


    /**
     * Only the current seat's angle is used from the array. The while loop adds 360 until the
     * target is at or past the light's current rotation; for example, at 350 with a target of 10
     * it rotates to 370, a 20-degree turn forward instead of a 340-degree turn back.
     */
    public void updateSelector() {
        int playerCount = players.size();
        float[] angles = new float[playerCount];
        Vector2 roomCenter = new Vector2(Game.width / 2, Game.height / 2);

        for (int i = 0; i < playerCount; i++) {
            GameTable table = players.get(i);
            Vector2 tablePos = new Vector2(table.getX(1), table.getY(1));
            angles[i] = UiFactory.angleBetween(tablePos, roomCenter);
        }

        float angle = angles[turnIndex];

        // always rotate forward from the light's current angle
        float currentAngle = roomLight.getRotation();
        while (angle < currentAngle) {
            angle += 360;
        }
        roomLight.setVisible(true);
        roomLight.setOrigin(2);
        roomLight.clearActions();
        roomLight.addAction(Actions.rotateTo(angle, 0.3f));
    }

    /**
     * Runs three steps one second apart: chips fly to the winner, the money and winner badges are
     * applied, then the result dialog opens.
     */
    public void showWinnerDialog(List<GameTable> orderedPlayers, GameTable winner) {
        LobbyScreen.instance.addAction(Actions.sequence(
                Actions.run(() -> flyChipsToWinner(winner)),
                Actions.delay(1),
                Actions.run(() -> arrangeWinners(winner, orderedPlayers)),
                Actions.delay(1),
                Actions.run(() -> presentResults(winner,orderedPlayers))));
    }

    /**
     * Pulses the badges of the seat whose turn it is and resets all the others, then hands the
     * seat a callback that feeds its move back into onPlayerSelected.
     */
    public void activateTurn() {
        if (finished) {
            return;
        }

        GameTable player = players.get(turnIndex);

        for (GameTable current : players) {
            if (player == current) {
                current.pulseSeatBadges();
            } else {
                current.resetSeatBadges();
            }
        }

        player.beginTurn(() -> continueWithPlayer(player));
    }

    /**
     * Remaining deck tiles go to the draw pile, and the first turn starts one second later, after
     * the light has started rotating.
     */
    public void revealHands() {
        drawPile.setNamesAndAnimate(deck.drawAllRemaining());
        for (GameTable player : players) {
            player.showHandCards();
        }
        runDelayed(this::activateTurn, 1);
        updateSelector();
    }

    public void onPlayerSelected(GameTable player) {
        if (finished) {
            return;
        }

        transitionThen(player, () -> advanceTurn(player));
    }

    /**
     * Leaves the lobby for the table screen only while the player is still short of the stake.
     */
    public void openStore() {
        if (GameData.money < stake) {
            LobbyScreen.instance.close();
            new TableScreen().show();
        }
    }

    public void transitionThen(GameTable player, Runnable callback) {
        if (!player.hasPassed()) {
            // Remembers this seat as the receiver of any later pass penalty.
            selectedIndex = turnIndex;
        } else {
            // a passing player hands a tenth of the stake to the last player who did not pass
            if (getSelectedPlayer() != null && selectedIndex != turnIndex) {
                // Integer division: a stake of 1000 gives 100, and a stake under 10 gives 0.
                final long amount = stake / 10;

                GameTable selected = getSelectedPlayer();
                spawnChips(player.getChipTarget(), selected.getChipTarget(), amount, true);

                LobbyScreen.instance.addAction(Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.run(() -> transferMoney(player, amount, selected, callback))
                ));
                // Return here so the callback runs only once, after the delayed money move in
                // transferMoney. Falling through would advance the turn twice.
                return;
            }
        }

        callback.run();
    }

    /**
     * The human seat is always first. Each insert shifts the top seat, so four players end up
     * ordered human, right, top, left, and fewer than two still produce two seats. Every seat
     * starts with a bankroll between the player's money and twice it, with a floor of 500000.
     */
    public void addPlayers(int playerCount) {
        players.add(new HandScreen(206f, 90, 4));
        players.add(new GameTable(2, Game.width / 2, Game.height - 50, 2));

        if (playerCount >= 3) {
            players.add(1, new GameTable(1, Game.width - 50, Game.height * 0.56f, 16));
        }

        if (playerCount >= 4) {
            players.add(3, new GameTable(0, 50, Game.height * 0.56f, 8));
        }

        for (GameTable player : players) {
            GameHost.root.addActor(player);
            long money = GameData.money;
            long bankroll = RandomRange.between(money, money * 2);

            if (bankroll < 500000L) {
                bankroll = 500000L;
            }

            player.takeFirstCard(AvatarSetup.avatarLabels, AvatarSetup.avatars, bankroll);
        }

        // The human seat is then given the saved avatar and the player's actual money.
        HandScreen.instance.playTakenCard(" ", new TextureRegionDrawable(Assets.getTexture(GameData.avatar())), GameData.money);
        HandScreen.instance.toFront();
    }

    /**
     * A win adds to the win count and the current streak, a loss resets the streak to 0, and the
     * game count rises either way.
     */
    public void recordGameStats(boolean playerWonGame) {
        if (playerWonGame) {
            SaveData.increment(AchievementType.WinTimes.name(), 1);

            final String streakKey = "keyForTmpStreakWinTimes";
            int streakValue = SaveData.increment(streakKey, 1);

            // The best streak is saved under its own key and overwritten only when larger.
            if (streakValue > SaveData.getInt(AchievementType.StreakWinTimes.name())) {
                SaveData.putInt(AchievementType.StreakWinTimes.name(), streakValue);
            }
        } else {
            final String streakKey = "keyForTmpStreakWinTimes";
            SaveData.putInt(streakKey, 0);
        }

        SaveData.increment(AchievementType.GameCount.name(), 1);
    }

    /**
     * Null until some seat plays without passing in the current round.
     */
    public GameTable getSelectedPlayer() {
        if (selectedIndex >= 0) {
            return players.get(selectedIndex);
        }
        return null;
    }

    /**
     * Sets finished first so a second end trigger, or any pending turn callback, returns early.
     * Results show after 0.6 s, while the stats are saved at once.
     */
    public void finishRound() {
        if (finished) {
            return;
        }

        finished = true;
        phase = 1;

        // Sort a copy, because players keeps seat order and turnIndex indexes into it. The
        // comparator sorts ascending, so index 0 is the player with the smallest combination, then
        // fewest dominoes, then lowest tile total and lowest pip.
        ArrayList<GameTable> orderedPlayers = new ArrayList<>(players);
        Collections.sort(orderedPlayers, RoundController::comparePlayers);

        GameTable winningPlayer = orderedPlayers.get(0);
        GameData.recordResult(winningPlayer.equals(HandScreen.instance), stake);

        runDelayed(() -> showResult(orderedPlayers, winningPlayer), 0.6f);
        recordGameStats(winningPlayer instanceof HandScreen);
    }

    /**
     * Checks the seat that just moved for an empty hand, or whether every seat has passed.
     */
    public boolean isRoundOver(GameTable current) {
        return current.isHandEmpty() || allPlayersDone();
    }
}
