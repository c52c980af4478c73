/*
 * Builds one player's seat widget: an avatar with a frame and a turn light, name and score labels
 * on a chip background below it, a winner badge above it, and a pass badge beside it. The pass
 * badge's side depends on the seat index. GameTable drives the public images and labels directly.
 * The methods here toggle badge visibility and run the badge animations.
 */
package app.cards;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import app.Assets;
import app.SoundManager;
import app.UiFactory;
import graphics.Tint;

public class PlayerSeat extends Group {
	public static String defaultAvatarKey = "male_1";
	public Image avatarSprite;
	public Image avatarFrame;
	public Image avatarLight;
	public Image winnerBadge;
	public Image passBadge;
	public Label nameLabel;
	public Label scoreLabel;

	public PlayerSeat(Group parent, int seatIndex) {
		parent.addActor(this);
		setSize(UiFactory.buttonSize, UiFactory.buttonSize);
		// The chip background is 180x50, centred horizontally and 38 units below the seat's bottom
		// edge.
		Actor chipBackground = UiFactory.createSprite(Assets.getTexture("room_chipbg"), getWidth() / 2.0F, -38, 1, 180, 50, this);
		// The name label's bottom edge sits on the chip's centre, and the score label is centred
		// on the chip.
		nameLabel = UiFactory.createStyledLabel(UiFactory.font, "Name", Tint.nameText, 0.8f, chipBackground.getX(1), chipBackground.getY(1), 4, this);
		scoreLabel = UiFactory.createStyledLabel(UiFactory.font, "--", UiFactory.darkColor, 0.72f, chipBackground.getX(1), chipBackground.getY(1), 1, this);
		avatarSprite = UiFactory.createSprite(Assets.getTexture(defaultAvatarKey), getWidth() / 2.0F, getHeight() / 2.0F, 1, getWidth(), getHeight(), this);
		avatarFrame = UiFactory.createSprite(Assets.getTexture("avatar_frame"), getWidth() / 2.0F, getHeight() / 2.0F, 1, getWidth() + 26, getHeight() + 26, this);
		// The turn light is a fixed 192x192, whatever the seat size. The frame is 26 units larger
		// than the seat.
		avatarLight = UiFactory.createSprite(Assets.getTexture("avatar_light"), getWidth() / 2.0F, getHeight() / 2.0F, 1, 192, 192, this);
		// The winner badge is centred on the avatar's top edge.
		winnerBadge = UiFactory.createImage(Assets.getTexture("winner"), avatarSprite.getX(2), avatarSprite.getY(2), 1, this);
		if (seatIndex != 0) {
			// Non-zero seats put the pass badge with its right edge 30 units inside the avatar's
			// left edge. Seat 0 puts it with its left edge 30 units inside the avatar's right
			// edge.
			passBadge = UiFactory.createImage(Assets.getTexture("pass_left"), avatarSprite.getX(8) + 30, avatarSprite.getY(2), 18, this);
		} else {
			passBadge = UiFactory.createImage(Assets.getTexture("pass_right"), avatarSprite.getX(16) - 30, avatarSprite.getY(2), 10, this);
		}

		passBadge.setOrigin(1);
		passBadge.setScale(1.4f);
		// This overrides the vertical position given at creation, so only the horizontal placement
		// above survives.
		passBadge.setY(90);
	}

	public Drawable getAvatarValue() {
		return avatarSprite.getDrawable();
	}

	public String getNameText() {
		return nameLabel.getText().toString();
	}

	public void hideBadges() {
		avatarLight.setVisible(false);
		winnerBadge.setVisible(false);
		passBadge.setVisible(false);
	}

	/**
	 * Hides the pass badge and lights the avatar for the seat whose turn starts.
	 */
	public void highlightTurn() {
		passBadge.setVisible(false);
		avatarLight.setVisible(true);
	}

	public void setNameAndAvatar(String name, Drawable avatar) {
		nameLabel.setText(name);
		avatarSprite.setDrawable(avatar);
	}

	public void animatePassBadge() {
		// Fades in over 0.2 s, holds for 2 s, fades out and hides. clearActions makes a repeat
		// call restart the sequence rather than stack a second one.
		passBadge.setVisible(true);
		passBadge.clearActions();
		passBadge.addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(2.0f), Actions.fadeOut(0.2f), Actions.hide()));
	}

	public void showWinner(boolean isWinner) {
		if (isWinner) {
			// The resting position is captured first. The badge then starts 100 units lower at
			// scale 0.3, pops to 1.2, settles at 1 and slides back up, all over 0.3 s.
			float targetX = winnerBadge.getX();
			float targetY = winnerBadge.getY();
			winnerBadge.updateLayout();
			winnerBadge.clearActions();
			winnerBadge.setVisible(true);
			winnerBadge.setY(targetY - 100.0F);
			winnerBadge.setScale(0.3f);
			winnerBadge.setOrigin(1);
			// pop the badge up while it slides back to its place
			winnerBadge.addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.1f)), Actions.moveTo(targetX, targetY, 0.2f)));
			SoundManager.playSound("player_win");
		}

		// The pass badge is hidden whether or not this seat won.
		passBadge.setVisible(false);
	}
}
