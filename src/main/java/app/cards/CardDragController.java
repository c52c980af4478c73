/*
 * Moves a chosen card with the first touch pointer and decides on release whether to play it or
 * return it to the hand. HandScreen sets dragCard from the card's own touch listener; this
 * listener on the receiving group then enlarges the card, keeps its bottom edge (align 4) under
 * the pointer, updates SlotArea, and on release either plays into SlotArea's selected index or
 * lays the hand out again.
 */
package app.cards;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class CardDragController {
	public CardView dragCard;
	/**
	 * Card Y right after the first reposition in touchDown; touchUp measures the drag against it.
	 */
	public float grabY;

	public CardDragController(Group inputReceiver) {
		inputReceiver.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
							 int button) {
				if (dragCard != null && pointer == 0) {
					dragCard.addAction(Actions.scaleTo(1.2f, 1.2f, 0.2f));
					Group parent = dragCard.getParent();
					Vector2 coord = parent.stageToLocal(new Vector2(x, y));
					dragCard.setPosition(coord.x, coord.y, 4);
					grabY = dragCard.getY();
					SlotArea.instance.updateSlots(dragCard.cardId, SlotArea.instance.stageToLocal(new Vector2(x, y)));
					// Returning true keeps this listener receiving the drag and up events for this
					// touch.
					return true;
				}
				return false;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (dragCard != null && pointer == 0) {
					Group parent = dragCard.getParent();
					Vector2 coord = parent.stageToLocal(new Vector2(x, y));
					dragCard.setPosition(coord.x, coord.y, 4);
					dragCard.toFront();

					SlotArea.instance.updateSlots(dragCard.cardId, SlotArea.instance.stageToLocal(new Vector2(x, y)));
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
						  int button) {
				if (dragCard != null && pointer == 0) {
					// Plays if the card rose 150 or more, or moved between 0 and 1 (a tap); an
					// offset of 200 or 0.5 plays, while 40 or -10 returns the card to the hand.
					float actualOffset = dragCard.getY() - grabY;
					if (actualOffset >= 150 || actualOffset <= 1
							&& actualOffset >= 0) {
						HandScreen.instance.playCard(dragCard.cardId, SlotArea.instance.selectedIndex);
					} else {
						HandScreen.instance.animateIntoHand(null);
					}
					SlotArea.instance.hideSlots();

					dragCard = null;
				}
			}
		});
	}
}
