/*
 * Shows a sliding panel with a logo, a title, a back button and three picture buttons, each picked
 * at random from a small group. The panel slides down into place, and once a button or a tap
 * registers it slides back up. When it reaches the top, the chosen action runs: either returning
 * to the main menu, or selecting a level through the host's level list by the button's pick
 * number. selected holds the choice until then.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.lanbevio.game.ui.InputFlags;
import com.lanbevio.game.ui.MenuButton;
import com.lanbevio.game.ui.ScreenHost;

public final class MoreGamesScreen extends BaseScreen {
    private TextureRegion logoRegion;
    private MenuButton backButton, buttonA, buttonB, buttonC;
    /**
     * MathUtils.random(int, int) includes both ends, so pickA is 1 or 2, pickB is 3 to 6 and pickC
     * is 7 to 10. Field initialisers run before the constructor body, so the switches there can
     * map each pick to a region; the same number is later passed to levels.select.
     */
    int pickA = MathUtils.random(1, 2);
    int pickB = MathUtils.random(3, 6);
    int pickC = MathUtils.random(7, 10);
    int selected = 0;
    boolean leaving, ready = false;
    private float panelY = 480;
    BitmapFont font = assets.fonts.mediumFont;

    public MoreGamesScreen(ScreenHost host) {
        super(host);

        switch (pickA) {
            case 1:
                // The int argument differs between buttons (-100 for A, 100 for B and C);
                // positions are overwritten in every update from panelY.
                this.buttonA = new MenuButton(assets.bunnyRegion, -100, uiCamera);
                break;
            case 2:
                this.buttonA = new MenuButton(assets.turtleAdventureRegion, -100, uiCamera);
                break;
            default:
                this.buttonA = new MenuButton(assets.bunnyRegion, -100, uiCamera);
                break;
        }
        switch (pickB) {
            case 3:
                this.buttonB = new MenuButton(assets.monkeyRegion, 100, uiCamera);
                break;
            case 4:
                this.buttonB = new MenuButton(assets.pandaRegion, 100, uiCamera);
                break;
            case 5:
                this.buttonB = new MenuButton(assets.chickenRegion, 100, uiCamera);
                break;
            case 6:
                this.buttonB = new MenuButton(assets.cavemanRegion, 100, uiCamera);
                break;
            default:
                this.buttonB = new MenuButton(assets.chickenRegion, 100, uiCamera);
                break;
        }
        switch (pickC) {
            case 7:
                this.buttonC = new MenuButton(assets.zombieRegion, 100, uiCamera);
                break;
            case 8:
                this.buttonC = new MenuButton(assets.monkeyRun2Region, 100, uiCamera);
                break;
            case 9:
                this.buttonC = new MenuButton(assets.za2Region, 100, uiCamera);
                break;
            case 10:
                this.buttonC = new MenuButton(assets.crocodileRegion, 100, uiCamera);
                break;
            default:
                this.buttonC = new MenuButton(assets.chickenRegion, 100, uiCamera);
                break;
        }

        logoRegion = assets.mainScreen.logo;
        backButton = new MenuButton(assets.mainScreen.closeUp, assets.mainScreen.closeDown, -100, -100, 50, 50,
                uiCamera);
        uiCamera.setToOrtho(false, 800, 480);
        this.ready = true;
    }

    @Override
    public final void release() {
        logoRegion = null;
    }

    @Override
    public final void render() {
        batch.setProjectionMatrix(uiCamera.combined);
        batch.begin();

        batch.draw(logoRegion, 150, panelY + 20, 500, 220);

        this.font.setColor(1, 1, 1, 1);
        this.font.draw(this.batch, "More Games", 300, panelY + 230);
        this.font.setColor(1, 1, 1, 1);
        batch.end();
        this.backButton.draw(batch);
        this.buttonA.draw(batch);
        this.buttonB.draw(batch);
        this.buttonC.draw(batch);
    }

    @Override
    public final void update(float delta) {

        // InputFlags.tapped also counts as back and sets selected to 2. The checks run in order,
        // so if several fire in one update, the last one decides selected.
        if (backButton.isTapped() || InputFlags.tapped) {
            leaving = true;
            selected = 2;
            backButton.reset();
        }

        if (this.buttonA.isTapped()) {
            leaving = true;
            selected = 3;
            this.buttonA.reset();
        }

        if (this.buttonB.isTapped()) {
            leaving = true;
            selected = 4;
            this.buttonB.reset();
        }

        if (this.buttonC.isTapped()) {
            leaving = true;
            selected = 5;
            this.buttonC.reset();
        }

        // slide the panel in, or out once something was chosen
        if (!leaving && this.panelY > 120) {
            // While entering, the panel moves down 15 per update from 480 and stops at 120, 24
            // steps later.
            this.panelY -= 15f;
        }
        // While leaving, the panel moves up 15 per update. Every value it reaches is a multiple of
        // 15, so it passes exactly through 600 (for example 120 + 32 × 15) and stops at 615.
        if (leaving && this.panelY <= 600) {
            this.panelY += 15f;
        }

        // panelY equals 600 only in the single update where it rises from 585, so the chosen
        // action runs in exactly one update.
        if (this.panelY == 600) {
            if (selected == 1) {
                transition.setFillColor(388031654);
                transition.setOutlineColor(7952679);
            } else if (selected == 2) {
                // Before returning to the main menu, the outline and fill colours are picked from
                // the transition's current mode.
                if (transition.mode == 1) {
                    transition.setOutlineColor(7952679);
                } else if (transition.mode == 2) {
                    transition.setOutlineColor(7952679);
                    transition.setFillColor(83774392);
                }
                game.setScreen(new MainMenuScreen(game));
            } else if (selected == 3) {
                // Each picture button selects the level numbered by its random pick.
                game.levels.select(this.pickA);
                transition.setOutlineColor(7952679);
                transition.setFillColor(83774392);
            } else if (selected == 4) {
                game.levels.select(this.pickB);
                transition.setOutlineColor(7952679);
                transition.setFillColor(83774392);
            } else if (selected == 5) {
                game.levels.select(this.pickC);
                transition.setOutlineColor(7952679);
                transition.setFillColor(83774392);
            }
        }

        // Button positions are recomputed from panelY on every update, so the buttons slide along
        // with the logo and title.
        backButton.update();
        backButton.setPosition(640, this.panelY + 210);
        this.buttonA.update();
        this.buttonA.setPosition(310, this.panelY + 130);
        this.buttonB.update();
        this.buttonB.setPosition(420, this.panelY + 130);
        this.buttonC.update();
        this.buttonC.setPosition(530, this.panelY + 130);
    }
}
