/*
 * Spawns a floating score-change label that fades in while rising 100 pixels over two seconds,
 * waits half a second, fades out and removes itself.
 */
package app.cards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.UiFactory;
import app.font.FontLabel;
import domino.NumberFormatter;

public abstract class ScoreLabels {

	public static void addScoreChange(long delta, float x, float y, int align, Group group) {
		long absAmount = Math.abs(delta);
		Color textColor = UiFactory.darkColor;

		// Losses use lightColor and a minus sign; zero counts as a gain and shows "+".
		if (delta < 0) {
			textColor = UiFactory.lightColor;
		}
		String text = (delta < 0 ? "-" : "+") + NumberFormatter.formatWithCommas(absAmount);

		// Create Label
		FontLabel label = new FontLabel("", text, textColor, 44);
		label.setBold(true);
		label.pack();
		label.setPosition(x, y, align);
		group.addActor(label);

		Color color = label.getColor();
		// The label starts invisible; the fade-in and the move sequence run side by side, so the
		// fade-out begins at 2.5 seconds.
		color.alpha = 0;

		Interpolation inOut = Interpolation.smooth;

		label.addAction(Actions.fadeIn(color, 2.0f, inOut));
		label.addAction(Actions.sequence(
				Actions.moveTo(x, y + 100.0f, 1, 2.0f, inOut),
				Actions.delay(0.5f),
				Actions.fadeOut(0.5f),
				Actions.removeActor()));
	}
}
