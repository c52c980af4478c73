/*
 * Runs the local player's hand: it deals cards in, lays them out, and lets only playable cards be
 * dragged during a turn. beginTurn stores the turn callback, strips every card's listeners, then
 * attaches drag listeners to playable cards or, if there are none, shows a pass or draw prompt. A
 * drop reaches playCard through CardDragController, and drawing from NameQueue deals one card and
 * then restarts the turn with the same callback.
 */
package app.cards;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.Assets;
import app.Game;
import app.SoundManager;
import domino.GameData;
import domino.PointRow;
import domino.ResultStyle;
import base.GameHost;
import game.room.LobbyScreen;
import strings.StringTable;

public class HandScreen extends GameTable {
	protected CardDragController dragControl;

	public static HandScreen instance;

	public HandScreen(float x, float y, int align) {
		super(-1, x, y, align);
		instance = this;

		cardScale = 1.0f;
		cardHeight = Assets.getTexture("cardback").getRegionHeight() * cardScale;
		// Horizontal screen centre expressed relative to this table's x, and 130 above the table's
		// bottom edge (align 4).
		handPoint = new Vector2(-getX() + Game.width / 2.0f, getY(4) + 130);
	}

	/**
	 * Returns false when no card in the hand can be played, which beginTurn turns into the prompt.
	 * One drag controller is created lazily on GameHost.root and shared by all cards; each press
	 * only points it at the pressed card.
	 */
	private boolean attachDragListeners() {
		boolean foundPlayable = false;
		for (final String cardId : handCards) {
			if (ResultStyle.current.canPlay(cardId)) {
				foundPlayable = true;
				final CardView card = CardDeck.getCardView(cardId);
				card.setMaskHidden(true);
				card.addListener(new ClickListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
									 int buttonCode) {
						boolean result = super.touchDown(event, x, y, pointer,
								buttonCode);
						if (result && pointer == 0) {
							if (dragControl == null) {
								dragControl = new CardDragController(GameHost.root);
							}
							dragControl.dragCard = card;
						}
						return result;
					}
				});
			}
		}
		return foundPlayable;
	}

	private static void playDealSound() {
		SoundManager.playSound("deal_card");
	}

	private void placeCardAndRun(Vector2 coords, CardView card, Runnable callback) {
		// Converts the stage-space target back into handArea space before reparenting, so the card
		// stays where the animation ended.
		handArea.stageToLocal(coords);
		card.setPosition(coords.x, coords.y, 1);
		handArea.addActor(card);
		if (callback != null) {
			callback.run();
		}
	}

	private void finishDealCard(CardView card, Runnable callback) {
		card.setPosition(handPoint.x, handPoint.y, 1);
		handArea.addActor(card);
		if (callback != null) {
			callback.run();
		}
	}

	private void runPendingAction() {
		beginTurn(finishCallback);
	}

	private void replayPending() {
		animateIntoHand(() -> runPendingAction());
	}

	/**
	 * The index is looked up when each animation ends, so the callback fires once, from whichever
	 * card is first in the hand, and not at all if that card has left it.
	 */
	private void runIfFirstCard(Runnable callback, String cardId) {
		if (callback != null) {
			int cardIndex = handCards.indexOf(cardId);
			if (cardIndex == 0) {
				callback.run();
			}
		}
	}

	@Override
	public void addMoney(long delta) {
		GameData.addMoney(delta);
		handState.lastDelta = delta;
		setScoreText(GameData.money);
	}

	public void hideAllCards() {
		for (String cardId : handCards) {
			CardView card = CardDeck.getCardView(cardId);
			card.setMaskHidden(false);
			// This also removes the drag listeners; beginTurn calls this before attaching new
			// ones, so listeners never pile up.
			card.clearListeners();
		}
	}

	/**
	 * Lays the hand out in a row around handPoint. Each card moves and turns to 90 degrees over 0.2
	 * seconds; an empty hand does nothing and never runs the callback.
	 */
	public void animateIntoHand(final Runnable callback) {
		if (!handCards.isEmpty()) {
			PointRow row = new PointRow(handCards.size(), handPoint, cardHeight);

			int index = 0;
			for (final String cardId : handCards) {
				CardView card = CardDeck.getCardView(cardId);
				// Cancels any move still running so repeated layouts don't fight; origin 1
				// (centre) makes the turn pivot on the card's middle.
				card.clearActions();
				card.setOrigin(1);
				handArea.addActor(card);

				// create animations
				Vector2 target = row.pointAt(index);
				card.addAction(Actions.sequence(Actions.parallel(
						Actions.moveTo(target.x, target.y, 1, 0.2f),
						Actions.rotateTo(90, 0.2f)), Actions.run(() -> runIfFirstCard(callback, cardId))));
				card.flipToFront(cardScale);

				index++;
			}
		}
	}

	public void showActionPrompt() {
		String text;
		if (NameQueue.instance.isNamesEmpty()) {
			text = StringTable.get("Pass");
		} else {
			text = StringTable.get("Draw_Cards");
		}
		LobbyScreen.instance.showPassButton(text);
	}

	@Override
	public void dealCardAnimated(String id, float delay, final Runnable resultRunner) {
		handCards.add(id);

		CardView card = CardDeck.getCardView(id);
		// Dealt cards aim at a fixed seven-place row spaced by card width, with the new card
		// taking the last index: the third card dealt goes to pointAt(2).
		PointRow row = new PointRow(7, handPoint, card.getWidth() * cardScale);
		Vector2 point = row.pointAt(handCards.size() - 1);
		handArea.localToStage(point);

		// Create run animation
		card.addAction(Actions.sequence(
				Actions.delay(delay),
				Actions.run(() -> playDealSound()),
				Actions.parallel(Actions.moveTo(point.x, point.y, 1, 0.2f),
						Actions.scaleTo(cardScale, cardScale, 0.2f), Actions.rotateTo(90, 0.2f)), Actions.run(() -> placeCardAndRun(point, card, resultRunner))));
	}

	@Override
	public void dealCardFromDeck(String id, final Runnable resultRunner) {
		handCards.add(id);

		CardView card = CardDeck.getCardView(id);

		Vector2 coords = new Vector2(handPoint);
		handArea.localToStage(coords);
		card.setOrigin(1);

		SoundManager.playSound("deal_card");
		card.addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo(coords.x, coords.y, 1, 0.2f),
						Actions.scaleTo(cardScale, cardScale, 0.2f), Actions.rotateTo(90, 0.2f)), Actions.run(() -> finishDealCard(card, resultRunner))));
	}

	@Override
	public void restartTurn() {
		for (String cardId : handCards) {
			CardView card = CardDeck.getCardView(cardId);
			card.showFaceUp();
		}
	}

	@Override
	public void autoPlayTurn() {
		if (NameQueue.instance.isNamesEmpty()) {
			endGame();
		} else {
			// The drawn card animates in, then replayPending lays out the hand and calls beginTurn
			// again with the stored finishCallback, so the turn resumes after each draw.
			dealCardFromDeck(NameQueue.instance.takeLastName(), () -> replayPending());
		}
	}

	@Override
	public void playCard(String cardId, int slotIdx) {
		// A null finishCallback means no turn is active, so drops are ignored.
		if (finishCallback == null) {
			return;
		}

		CardDeck.getCardView(cardId).clearListeners();
		super.playCard(cardId, slotIdx);
		// Strips listeners from the remaining cards so nothing else can be dragged until the next
		// beginTurn.
		hideAllCards();
		animateIntoHand(null);
	}

	@Override
	public void showHandCards() {
		SoundManager.playSound("hand_card");
		animateIntoHand(() -> hideAllCards());
	}

	@Override
	public void beginTurn(Runnable callback) {
		seat.passBadge.setVisible(false);
		handState.scored = false;
		finishCallback = callback;
		hideAllCards();
		if (!attachDragListeners()) {
			// With nothing playable, the turn waits 0.2 seconds, then offers Pass when NameQueue
			// is empty or Draw_Cards otherwise.
			runAfterDelay(() -> showActionPrompt(), 0.2f);
		}
	}
}
