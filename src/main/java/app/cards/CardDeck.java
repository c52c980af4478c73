/*
 * Builds one CardView for each unordered pair of values 0 to 6, which gives 28 cards with ids
 * "rank-suit" and rank never above suit. It keeps those ids in a list and a map from id to view,
 * and hands ids out from a cursor. The newest deck is published through a static instance, so
 * other classes can look up a view by id. fanOutHand resets the cursor, shuffles, rebuilds the
 * child order and lays every card out in two rows. drawNextId and drawAllRemaining then walk that
 * new order.
 */
package app.cards;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CardDeck extends Group {
	public List cardIds;
	public static CardDeck instance;
	private Map cardViews;
	private int nextIndex = 0;
	private Vector2 deckPoint;

	public CardDeck(Vector2 deckPosition, Group parent) {
		cardIds = new ArrayList();
		cardViews = new HashMap();
		instance = this;
		parent.addActor(this);
		deckPoint = deckPosition;

		for (int rank = 0; rank <= 6; ++rank) {
			// The inner loop starts at rank, so each pair appears once (7+6+5+4+3+2+1 = 28 ids).
			// For example "2-5" is created but "5-2" is not.
			for (int suit = rank; suit <= 6; ++suit) {
				String id = rank + "-" + suit;
				CardView view = new CardView(rank, suit, deckPosition.x, deckPosition.y, 1, this);
				cardIds.add(id);
				cardViews.put(id, view);
			}
		}

	}

	private void addCardsToTable() {
		clearChildren();
		Iterator it = cardIds.iterator();

		while (it.hasNext()) {
			String id = (String) it.next();
			// Each id is inserted at child index 0, so the first id in cardIds ends up last among
			// the children and is drawn on top.
			addActorAt(0, (Actor) cardViews.get(id));
		}

	}

	public static CardView getCardView(String id) {
		// Needs a deck to have been constructed, because instance is dereferenced. An unknown id
		// yields null.
		return (CardView) instance.cardViews.get(id);
	}

	public List drawAllRemaining() {
		ArrayList remaining = new ArrayList();

		while (!isDrawComplete()) {
			remaining.add(drawNextId());
		}

		return remaining;
	}

	public String drawNextId() {
		// There is no bounds check: reading past the last card throws IndexOutOfBoundsException,
		// so test isDrawComplete first, as drawAllRemaining does.
		return (String) cardIds.get(nextIndex++);
	}

	public boolean isDrawComplete() {
		return nextIndex >= cardIds.size();
	}

	public void fanOutHand() {
		nextIndex = 0;
		shuffleDeck();
		// With 28 cards this gives 14 columns of two cards each.
		int columns = cardIds.size() / 2;
		int idx = 0;
		Actor firstCard = (CardView) cardViews.get(cardIds.get(0));
		firstCard.setScale(0.4f);
		// Cards are rotated 90 degrees below, so the scaled height is their horizontal extent.
		// Subtracting 8 makes neighbouring columns overlap slightly.
		float step = firstCard.getHeight() * 0.4f - 8;
		firstCard.getWidth();
		// startX is the right edge of the spread: half of columns*step to the right of
		// deckPoint.x, so the spread is centred on the deck point.
		float startX = deckPoint.x + columns * step / 2.0F;
		Iterator it = cardIds.iterator();

		// two staggered rows, laid out from right to left
		while (it.hasNext()) {
			String id = (String) it.next();
			int col = idx / 2;
			int row = idx % 2;
			float y = deckPoint.y + (row == 0 ? 3 : -3);
			// Example: idx 5 gives col 2 and row 1, so x = startX - 2.5*step and y = deckPoint.y -
			// 3.
			float x = startX - col * step - step / 2.0F;
			CardView view = (CardView) cardViews.get(id);
			view.resetCard();
			view.setScale(0.4f);
			view.setRotation(90.0F);
			view.setPosition(x, y, 1);
			view.setVisible(true);
			++idx;
		}

	}

	public void shuffleDeck() {
		Collections.shuffle(cardIds);
		addCardsToTable();
	}
}
