/*
 * Runs one player's place at the table: a PlayerSeat, a handArea group where this player's cards
 * stack at handPoint, a count label, and a Hand that holds the card ids and a score. The Hand's
 * listener pushes score changes into the seat's score label. beginTurn stores the finish callback
 * and asks ResultLog for a card. After a delay it either plays that card onto the SlotArea, or
 * draws from NameQueue and starts the turn again; once the queue is empty the seat passes.
 * playCard and endGame both run the stored callback, so beginTurn must come first.
 * collectCardAnimation and takeCardWithAnimation slide the seat out and back while swapping in the
 * next name and avatar.
 */
package app.cards;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.Assets;
import app.Game;
import app.SoundManager;
import app.UiFactory;
import domino.GameData;
import domino.Hand;
import domino.NumberFormatter;
import domino.ResultLog;
import domino.ResultStyle;
import game.round.RoundController;
import graphics.Tint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameTable extends Group {
	public PlayerSeat seat;
	public List<String> handCards;
	public Hand handState;
	protected float cardScale = 0.34f;
	protected float cardHeight;
	protected Group handArea;
	protected Vector2 handPoint;
	private Label handCounter;

	protected Runnable finishCallback;
	private int seatIndex;

	public GameTable(int seatIndex, float x, float y, int align) {
		this.seatIndex = seatIndex;
		seat = new PlayerSeat(this, seatIndex);
		handArea = new Group();
		addActor(handArea);
		// The hand sits 36 units to the right of the seat. Seat 1 mirrors it to 36 units on the
		// left.
		handPoint = new Vector2(seat.getWidth() + 36, 220);
		if (seatIndex == 1) {
			handPoint.x = -36;
		}
		UiFactory.placeActor(this, x, y, align, UiFactory.buttonSize, UiFactory.buttonSize);
		UiFactory.placeActor(handArea, getWidth() / 2, -10, 2, getWidth(), getHeight());
		// Cards lie rotated 90 degrees in the hand, so the back texture's width times cardScale is
		// their on-screen height.
		cardHeight = Assets.getTexture("cardback").getRegionWidth() * cardScale;
		handCounter = UiFactory.createLabel("5", Tint.counterText, 0.8f, handPoint.x, cardHeight / 2 + 16, 1, this);
		handCards = new ArrayList();
		handState = new Hand(handCards);
		// The Hand reports score changes as a Long, which is formatted into the seat's score
		// label.
		handState.listener = value -> GameTable.this.setScoreText((Long) value);
	}

	private static void playDealSoundForDeal() {
		SoundManager.playSound("deal_card");
	}

	private void animateCardDeal(Vector2 target, CardView view, Runnable callback) {
		moveCardToHand(target, view, callback);
	}

	private static void playDealSoundForPlay() {
		SoundManager.playSound("deal_card");
	}

	private void placeCardInHand(CardView view, Runnable callback) {
		view.setPosition(handPoint.x, handPoint.y, 1);
		handArea.addActor(view);
		// The counter shows the player name followed by the number of cards held.
		handCounter.setText(GameData.playerName + handCards.size());
		if (callback != null) {
			callback.run();
		}
	}

	private void finishPlayerCard(List names, List avatars, long score) {
		takeCardWithAnimation(names, avatars, score);
	}

	private void onCardChosen(String cardName) {
		playHandCard(cardName);
	}

	public void addMoney(long score) {
		handState.addScore(score);
	}

	public void runAfterDelay(Runnable runnable, float delay) {
		addAction(Actions.sequence(Actions.delay(delay), Actions.run(runnable)));
	}

	public void dealCardAnimated(final String cardName, final float delay, final Runnable callback) {
		// The id is recorded before the animation starts, so isHandEmpty and the counter see it at
		// once.
		handCards.add(cardName);
		final CardView view = CardDeck.getCardView(cardName);
		final Vector2 p = new Vector2(handPoint);
		// The target is converted to stage coordinates for the flight. moveCardToHand converts the
		// same vector back into handArea space when it reparents the card.
		handArea.localToStage(p);
		DelayAction wait = Actions.delay(delay);
		RunnableAction dealSound = Actions.run(() -> playDealSoundForDeal());
		MoveToAction cardAnim = Actions.moveTo(p.x, p.y, 1, 0.2f);
		// Waits, plays the deal sound, then moves, scales and rotates the card to 90 degrees in
		// parallel over 0.2 s before handing it to the hand.
		view.addAction(Actions.sequence(wait, dealSound, Actions.parallel(cardAnim, Actions.scaleTo(cardScale, cardScale, 0.2f), Actions.rotateTo(90, 0.2f)), Actions.run(() -> GameTable.this.animateCardDeal(p, view, callback))));
	}

	public void dealCardFromDeck(final String cardName, final Runnable callback) {
		handCards.add(cardName);
		final CardView view = CardDeck.getCardView(cardName);
		view.setOrigin(1);
		final Vector2 p = new Vector2(handPoint);
		handArea.localToStage(p);
		RunnableAction dealSound = Actions.run(() -> playDealSoundForPlay());
		MoveToAction move = Actions.moveTo(p.x, p.y, 1, 0.2f, Interpolation.pow2Out);
		// Unlike dealCardAnimated there is no delay and no rotation. The card flies in with
		// pow2Out easing and is then placed.
		view.addAction(Actions.sequence(dealSound, Actions.parallel(move, Actions.scaleTo(cardScale, cardScale, 0.2f)), Actions.run(() -> GameTable.this.placeCardInHand(view, callback))));
	}

	public void restartTurn() {
		beginTurn(finishCallback);
	}

	public Vector2 getChipTarget() {
		Vector2 p = new Vector2(seat.getX(1), seat.getY(1));
		localToStage(p);
		return p;
	}

	public boolean isHandEmpty() {
		return handCards.isEmpty();
	}

	public boolean hasPassed() {
		return handState.scored;
	}

	public void autoPlayTurn() {
		// No card could be played: draw one from NameQueue and restart the turn. Once the queue is
		// empty, the seat passes instead.
		if (NameQueue.instance.isNamesEmpty()) {
			endGame();
		} else {
			dealCardFromDeck(NameQueue.instance.takeLastName(), this::restartTurn);
		}
	}

	public void endGame() {
		// The pass sound depends on whether the avatar's atlas region name starts with "female". A
		// drawable that is not an atlas-region TextureRegionDrawable throws ClassCastException
		// here.
		SoundManager.playSound(((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) seat.getAvatarValue()).getRegion()).name.startsWith("female") ? "lewatf" : "lewatm");
		// clearActions cancels any pending delayed card choice. Setting scored true is what
		// hasPassed reports.
		clearActions();
		handState.scored = true;
		finishCallback.run();
		seat.animatePassBadge();
		seat.avatarLight.setVisible(false);
	}

	public void playCard(final String cardName, int slotIdx) {
		SoundManager.playSound("play_card");
		// Drops any pending runAfterDelay on this table before the card is placed.
		clearActions();
		handCards.remove(cardName);
		handCounter.setText(GameData.playerName + handCards.size());
		if (handCards.isEmpty()) {
			handCounter.setVisible(false);
		}
		CardView view = CardDeck.getCardView(cardName);
		view.showFaceUp();
		view.setMaskHidden(true);
		SlotArea.instance.addCardAt(cardName, slotIdx);
		// The board placement is requested before the finish callback runs.
		finishCallback.run();
		seat.avatarLight.setVisible(false);
	}

	public void collectCardAnimation(final List names, final List avatars, final long score) {
		names.add(seat.getNameText());
		avatars.add(seat.getAvatarValue());
		// the seat leaves the screen past its own edge
		Vector2 target = new Vector2(-50, getY(1));
		int align = 16;
		if (seatIndex == 1) {
			// Seat 0 exits left with its right edge at -50, seat 1 exits right with its left edge
			// 50 past the screen width, and seat 2 exits upward with its bottom edge 50 above the
			// screen.
			target.set(Game.width + 50, getY(1));
			align = 8;
		}

		if (seatIndex == 2) {
			target.set(getX(1), Game.height + 50);
			align = 4;
		}

		// stageToLocal converts target in place into this table's coordinates, which is the frame
		// the seat moves in.
		Vector2 p = stageToLocal(target);
		seat.addAction(Actions.sequence(Actions.moveTo(p.x, p.y, align, 0.4f, Interpolation.pow2Out), Actions.run(() -> GameTable.this.finishPlayerCard(names, avatars, score))));
	}

	public void moveCardsToHandArea() {
		Iterator it = handCards.iterator();

		while (it.hasNext()) {
			String name = (String) it.next();
			Actor card = CardDeck.getCardView(name);
			// Only cards not already in handArea are reparented, and they are snapped to handPoint
			// without animation.
			if (card.getParent() != handArea) {
				Vector2 p = new Vector2(handPoint);
				card.setPosition(p.x, p.y, 1);
				card.remove();
				handArea.addActor(card);
				// Keeps the counter drawn above the newly added cards.
				handCounter.toFront();
			}
		}

	}

	public void clearTable() {
		seat.hideBadges();
		handCounter.setVisible(false);
		handCards.clear();
		// Clears the card ids, resets the Hand and returns the seat badges to normal scale.
		handState.reset();
		resetSeatBadges();
	}

	public void setScoreText(Long score) {
		seat.scoreLabel.setText(NumberFormatter.formatShort(score));
	}

	/**
	 * Takes entry 0 from both lists, so names and avatars must stay in matching order; an empty list
	 * throws.
	 */
	public void takeFirstCard(List names, List avatars, long score) {
		String name = (String) names.get(0);
		Drawable avatar = (Drawable) avatars.get(0);
		names.remove(name);
		avatars.remove(avatar);
		playTakenCard(name, avatar, score);
	}

	public void playTakenCard(String name, Drawable avatar, long score) {
		seat.setNameAndAvatar(name, avatar);
		handState.setScore(score);
	}

	public void takeCardWithAnimation(List names, List avatars, long score) {
		takeFirstCard(names, avatars, score);
		// The name and avatar are swapped while the seat is off screen. After 0.6 s the seat
		// slides back with its bottom-left corner at the table's origin.
		seat.addAction(Actions.sequence(Actions.delay(0.6f), Actions.moveTo(0, 0, 12, 0.4f, Interpolation.pow2Out)));
	}

	public void showHandCards() {
		handCounter.setText(GameData.playerName + handCards.size());
		handCounter.setVisible(true);
		Iterator it = handCards.iterator();

		while (it.hasNext()) {
			String name = (String) it.next();
			Actor view = CardDeck.getCardView(name);
			MoveToAction move = Actions.moveTo(handPoint.x, handPoint.y, 1, 0.1f, Interpolation.pow2Out);
			// Each card moves, scales and rotates to 90 degrees together over 0.1 s, so all of
			// them stack at handPoint.
			view.addAction(Actions.parallel(move, Actions.scaleTo(cardScale, cardScale, 0.1f), Actions.rotateTo(90, 0.1f)));
		}

	}

	public void playHandCard(String card) {
		// A null or empty id means ResultLog found no playable card, which leads to a draw or a
		// pass.
		if (card != null && !card.isEmpty()) {
			Iterator it = RoundController.instance.players.iterator();

			while (it.hasNext()) {
				GameTable table = (GameTable) it.next();
				// Every table in the round that is not a HandScreen, this one included, first
				// snaps its cards into its own hand area.
				if (!(table instanceof HandScreen)) {
					table.moveCardsToHandArea();
				}
			}

			// The target placement index comes from the shared ResultStyle.
			playCard(card, ResultStyle.shared.slotFor(card));
		} else {
			autoPlayTurn();
		}

	}

	public void beginTurn(final Runnable callback) {
		seat.highlightTurn();
		handState.scored = false;
		finishCallback = callback;
		final String cardName = ResultLog.chooseCard(handState);
		// When a card was found, the delay comes from GameData.randomRate(); with none it is a
		// fixed 0.8 s. cardName must not be null, because isEmpty is called on it.
		runAfterDelay(() -> GameTable.this.onCardChosen(cardName), !cardName.isEmpty() ? GameData.randomRate() : 0.8f);
	}

	public void resetSeatBadges() {
		Actor[] badges = new Actor[]{seat.avatarSprite, seat.avatarLight, seat.avatarFrame};
		int count = badges.length;

		for (int index = 0; index < count; ++index) {
			Actor badge = badges[index];
			badge.setOrigin(1);
			// Settles each badge back to scale 1 about its centre, undoing pulseSeatBadges.
			badge.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		}

	}

	public void pulseSeatBadges() {
		Actor[] badges = new Actor[]{seat.avatarSprite, seat.avatarLight, seat.avatarFrame};
		int count = badges.length;

		for (int index = 0; index < count; ++index) {
			Actor badge = badges[index];
			badge.setOrigin(1);
			// Enlarges each badge to 1.14 about its centre with a swing-out ease.
			badge.addAction(Actions.scaleTo(1.14f, 1.14f, 0.3f, Interpolation.swingOut));
		}

	}

	public void moveCardToHand(final Vector2 p, CardView card, Runnable callback) {
		// Converts p in place from stage to handArea space before positioning the card by its
		// centre.
		handArea.stageToLocal(p);
		card.setPosition(p.x, p.y, 1);
		handArea.addActor(card);
		handCounter.setText(GameData.playerName + handCards.size());
		if (callback != null) {
			callback.run();
		}

	}
}
