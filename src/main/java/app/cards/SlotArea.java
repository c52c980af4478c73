/*
 * Holds the full-screen board group where played cards land. A ResultStyle computes placements
 * between x = 400 and the screen width minus 400. addCardAt asks it to place a card, and its
 * callback animates the card into the slot, then moves and scales the whole board so its vertical
 * span stays centred and within maxHeight. Two translucent images preview where a card can go.
 * updateSlots chooses which ones to show, and selectedIndex records the chosen placement, with -1
 * meaning none, as set by hideSlots.
 */
package app.cards;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.Assets;
import app.Game;
import app.UiFactory;
import domino.DominoPlacement;
import domino.ResultStyle;
import util.RandomRange;

import java.util.Collections;
import java.util.List;

public class SlotArea extends Group {
	public static SlotArea instance;
	TextureRegion horizontalSlot;
	TextureRegion verticalSlot;
	public int selectedIndex;
	private ResultStyle layout;
	private Image bestSlotImage;
	private Image secondSlotImage;
	private float cardSize;
	private float maxHeight;

	public SlotArea(float maxHeight, Group parent) {
		selectedIndex = -1;
		instance = this;
		setSize(Game.width, Game.height);
		setOrigin(1);
		parent.addActor(this);
		// Board cards are sized at 0.2 of the back texture's width, and the layout spaces
		// placements with this value.
		cardSize = Assets.getTexture("cardback").getRegionWidth() * 0.2f;
		this.maxHeight = maxHeight;
		layout = new ResultStyle();
		layout.setup(cardSize, 400.0F, Game.width - 400.0F);
		horizontalSlot = Assets.getTexture("slot_h");
		verticalSlot = Assets.getTexture("slot_v");
		// Linear filtering keeps the slot art smooth, because it is stretched to each slot's size.
		horizontalSlot.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		verticalSlot.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bestSlotImage = UiFactory.addImage(horizontalSlot, this);
		secondSlotImage = UiFactory.addImage(horizontalSlot, this);
		bestSlotImage.getColor().alpha = 0.5f;
		secondSlotImage.getColor().alpha = 0.5f;
		hideSlots();
	}

	public static int compareByDistance(Vector2 anchor, DominoPlacement placementA, DominoPlacement placementB) {
		// Placements are ordered by the distance from their centre to the anchor point.
		float distA = RandomRange.distance(new Vector2(placementA.getX(1), placementA.getY(1)), anchor);
		float distB = RandomRange.distance(new Vector2(placementB.getX(1), placementB.getY(1)), anchor);
		return Float.compare(distA, distB);
	}

	private void placeCardAt(String cardId, float x, float y, float angle, float width, float height) {
		playCardAt(cardId, x, y, angle, width, height);
	}

	private static int sortByDistance(Vector2 anchor, DominoPlacement a, DominoPlacement b) {
		return compareByDistance(anchor, a, b);
	}

	private void showSlot(DominoPlacement slot, Image view, float alpha) {
		float w = slot.getWidth();
		float h = slot.getHeight();
		// A slot wider than it is tall uses the horizontal art, otherwise the vertical art.
		TextureRegion tex = w > h ? horizontalSlot : verticalSlot;
		view.setDrawable(new TextureRegionDrawable(tex));
		view.setSize(w, h);
		view.setPosition(slot.getX(), slot.getY());
		// 1 for the best slot, 0.7 for the second.
		view.getColor().alpha = alpha;
		view.setVisible(true);
	}

	private void highlightBestSlots(String cardId, Vector2 anchor) {
		List slots = layout.matchingPlacements(cardId);
		// With no matching placement nothing changes, so the previous highlight and selectedIndex
		// remain.
		if (!slots.isEmpty()) {
			if (slots.size() == 1) {
				// selectedIndex indexes the full placements list, not the filtered match list.
				selectedIndex = layout.placements.indexOf(slots.get(0));
				showSlot((DominoPlacement) slots.get(0), bestSlotImage, 1.0F);
			} else {
				// nearest placements to the anchor come first
				Collections.sort(slots, (a, b) -> sortByDistance(anchor, (DominoPlacement) a, (DominoPlacement) b));
				selectedIndex = layout.placements.indexOf(slots.get(0));
				showSlot((DominoPlacement) slots.get(0), bestSlotImage, 1.0F);
				// The second-nearest match gets the dimmer image.
				showSlot((DominoPlacement) slots.get(1), secondSlotImage, 0.7F);
			}
		}

	}

	private void highlightSingleSlot() {
		// With at most one placement, index 0 is chosen and only the best image is shown, centred
		// on it. Its current drawable is reused.
		selectedIndex = 0;
		DominoPlacement slot = layout.placements.get(0);
		bestSlotImage.setSize(slot.getWidth(), slot.getHeight());
		bestSlotImage.setPosition(slot.getX(1), slot.getY(1), 1);
		bestSlotImage.getColor().alpha = 1.0F;
		bestSlotImage.setVisible(true);
	}

	public void playCardAt(String cardName, float targetX, float targetY, float angleZ, float slotW, float slotH) {
		// keep the longer side as the width
		if (slotW < slotH) {
			float tmp = slotH;
			slotH = slotW;
			slotW = tmp;
		}

		CardView cardView = CardDeck.getCardView(cardName);
		// The card is reparented onto the board, so the target coordinates below are board-local.
		Game.moveToParent(cardView, this);
		cardView.setOrigin(1);
		cardView.setMaskHidden(true);
		cardView.applySlotState(angleZ, false);
		// Scales to 104% of the slot. For example, a slot width of 60 on a card 120 wide gives a
		// horizontal scale of 0.52.
		cardView.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(targetX, targetY, 1, 0.4f, Interpolation.pow2Out), Actions.scaleTo(slotW * 1.04F / cardView.getWidth(), slotH * 1.04F / cardView.getHeight(), 0.4F), Actions.rotateTo(angleZ, 0.4f))));
		float boardHeight = ResultStyle.maxY - ResultStyle.minY;
		// Shifts the board so the middle of its Y span lands at mid-screen. For example, minY 100,
		// maxY 500 and screen height 720 give 360 - (200 + 100) = 60.
		float topOffsetY = Game.height / 2 - (boardHeight / 2.0F + ResultStyle.minY);
		// The board shrinks once its Y span exceeds maxHeight but is never enlarged past 1.
		float displayScale = Math.min(maxHeight / boardHeight, 1.0F);
		addAction(Actions.parallel(Actions.moveTo(0.0F, topOffsetY, 0.4f), Actions.scaleTo(displayScale, displayScale, 0.4f)));
	}

	public void hideSlots() {
		bestSlotImage.setVisible(false);
		secondSlotImage.setVisible(false);
		selectedIndex = -1;
	}

	public void addCardAt(final String card, int slotIdx) {
		layout.place(card, slotIdx, (x, y, angle, w, h) -> placeCardAt(card, x, y, angle, w, h));
	}

	public void resetSlots() {
		// Clears the layout and undoes the board's scale and vertical shift. x is left as it is.
		layout.clear();
		setScale(1.0F);
		setY(0.0F);
	}

	public void updateSlots(String cardId, Vector2 p) {
		// Zero or one placements take the single-slot path, whatever the card.
		if (layout.placements.size() <= 1) {
			highlightSingleSlot();
		} else {
			highlightBestSlots(cardId, p);
		}

	}
}
