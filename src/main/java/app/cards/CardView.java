/*
 * Shows one card as a back or front image sized to the front texture. When face up it adds two
 * CardPips columns (rank on the left, suit on the right) and, optionally, a mask overlay.
 * rebuildFace discards and recreates all children, so every change to showFront or maskHidden must
 * be followed by a rebuild, as each setter here does. flipToFront squashes the card to zero
 * height, rebuilds the face and scales back up.
 */
package app.cards;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.Assets;

public class CardView extends Group {
	boolean maskHidden;
	float flipAngle;
	boolean isReset;
	public String cardId;
	int rank;
	int suit;
	public boolean showFront;

	public CardView(int rank, int suit, float x, float y, int align, Group parent) {
		showFront = false;
		maskHidden = true;
		flipAngle = 0.0F;
		isReset = true;
		this.rank = rank;
		this.suit = suit;
		cardId = rank + "-" + suit;
		rebuildFace();
		setPosition(x, y, align);
		setOrigin(1);
		if (parent != null) {
			parent.addActor(this);
		}

	}

	private void applyScale(float scale) {
		rescaleCard(scale);
	}

	protected void rebuildFace() {
		TextureRegion back = Assets.getTexture("cardback");
		TextureRegion front = Assets.getTexture("cardFront");
		TextureRegion mask = Assets.getTexture("mask");
		clearChildren();
		Image face = new Image(showFront ? front : back);
		// Bounds come from the front texture even when the back is shown, so both faces share one
		// size.
		setSize(front.getRegionWidth(), front.getRegionHeight());
		addActor(face);
		if (showFront) {
			applySlotState(flipAngle, isReset);
			Actor rankPips = new CardPips(rank);
			// Rank pips sit 4 units inside the left edge and suit pips 4 units inside the right
			// edge, both centred vertically.
			rankPips.setPosition(rankPips.getWidth() / 2.0F + 4.0F, getHeight() / 2.0F, 1);
			addActor(rankPips);
			Actor suitPips = new CardPips(suit);
			suitPips.setPosition(getWidth() - suitPips.getWidth() / 2.0F - 4.0F, getHeight() / 2.0F, 1);
			addActor(suitPips);
			if (!maskHidden) {
				// The mask overlay is added only while maskHidden is false, and it covers the
				// whole card.
				Actor maskedImage = new Image(mask);
				maskedImage.setSize(getWidth(), getHeight());
				addActor(maskedImage);
			}
		}

	}

	public void applySlotState(float angle, boolean reset) {
	}

	public void resetCard() {
		// Returns the card to its back face, unrotated and at scale 1, and stores 90 as the flip
		// angle.
		flipAngle = 90.0F;
		isReset = true;
		maskHidden = true;
		showFront = false;
		rebuildFace();
		setRotation(0.0F);
		setScale(1.0F);
	}

	public void flipToFront(final float scale) {
		if (showFront) {
			// A card that is already face up just snaps to the new scale, with no flip animation.
			setScale(scale);
		} else {
			// showFront is set before the animation starts, so the rebuild at the midpoint draws
			// the front. A second call during the squash takes the first branch.
			showFront = true;
			// squash to zero width, then rebuild the face and grow back
			addAction(Actions.sequence(Actions.scaleTo(scale, 0.0F, 0.15f), Actions.run(() -> CardView.this.applyScale(scale))));
		}
	}

	public void rescaleCard(float scale) {
		// Called at the midpoint of the flip, so the face switches while the card is squashed
		// flat. It then grows back over 0.1 s.
		rebuildFace();
		addAction(Actions.scaleTo(scale, scale, 0.1f));
	}

	public void showFaceUp() {
		showFront = true;
		rebuildFace();
	}

	public void setMaskHidden(boolean hide) {
		maskHidden = hide;
		rebuildFace();
	}
}
