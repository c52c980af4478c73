/*
 * Holds the list of card ids still available to draw. setNamesAndAnimate stores the list and
 * slides every listed card to the left side of the screen. GameTable.autoPlayTurn checks
 * isNamesEmpty and takes ids from the end. The list is kept by reference, so takeLastName also
 * shrinks the caller's list.
 */
package app.cards;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.Game;

import java.util.Iterator;
import java.util.List;

public class NameQueue extends Group {

	public static NameQueue instance;

	private List names;

	public NameQueue() {
		instance = this;
	}

	public String takeLastName() {
		// Takes the id at the end of the list. setNamesAndAnimate must have run first, and an
		// empty list throws.
		String name = (String) names.get(names.size() - 1);
		names.remove(name);
		return name;
	}

	public boolean isNamesEmpty() {
		return names.size() <= 0;
	}

	public void setNamesAndAnimate(List names) {
		this.names = names;
		Iterator it = names.iterator();

		while (it.hasNext()) {
			String name = (String) it.next();
			final CardView card = CardDeck.getCardView(name);
			// Each card shrinks to 0.8 while its left edge moves to x = 10, five sevenths of the
			// way up the screen, over 0.6 s.
			card.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.6f), Actions.moveTo(10,
			                                                                           Game.height * 5 / 7, 8, 0.6f, Interpolation.pow2Out)));
		}
	}
}
