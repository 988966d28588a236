/*
 * Drives the height screen key by key and checks that the three digits, ht1.ht2ht3 mirrored in
 * centimetres by xt, stay within 3.60 to 6.10. A change to the tens digit carries into the metres
 * or borrows from them, and any step past either limit is ignored.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeightTest {

    static void expect(final PoleVault_N7650 g, final String height, final int xt) {
        // Both the shown digits and xt must agree, for example "5.60" with 560, before the wait
        // ends.
        Host.waitFor("height " + height, () -> (g.ht1 + "." + g.ht2 + g.ht3).equals(height) && g.xt == xt);
    }

    static void keys(int key, int times) {
        for (int i = 0; i < times; i++)
            Host.press(key);
    }

    @Test
    public void digitsMoveWithinTheLimitsAndBorrowAndCarry() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 1);
        Host.waitFor("height selection", () -> Host.current() == g.gameCanvas && g.gamePaint > 0);
        Host.press(Host.DOWN);                 // 3.60 is the lowest
        Host.press(Host.LEFT);                 // metres stay the leftmost digit
        // The cursor is still on the metres digit: 3.60 becomes 4.60 and then 5.60, and the third
        // UP to 6.60 is refused.
        keys(Host.UP, 3);                      // 6.60 would pass 6.10
        expect(g, "5.60", 560);
        Host.press(Host.RIGHT);
        // On the tens digit: 5.70, 5.80, 5.90, then 6.00 by carry, then 6.10; the sixth UP, to
        // 6.20, is refused.
        keys(Host.UP, 6);                      // 6.00 carries, 6.10 is the highest
        expect(g, "6.10", 610);
        Host.press(Host.RIGHT);
        Host.press(Host.RIGHT);
        Host.press(Host.UP);
        expect(g, "6.10", 610);
        keys(Host.LEFT, 2);
        // Back on the metres digit: 6.10 becomes 5.10 and then 4.10, and 3.10 is refused.
        keys(Host.DOWN, 3);                    // 3.10 would pass 3.60
        expect(g, "4.10", 410);
        Host.press(Host.RIGHT);
        // 4.10 becomes 4.00, then 3.90 by borrow, 3.80 and 3.70.
        keys(Host.DOWN, 4);                    // 4.00 borrows into 3.90
        expect(g, "3.70", 370);
        Host.press(Host.RIGHT);
        Host.press(Host.DOWN);
        expect(g, "3.69", 369);
        Host.press(Host.UP);
        expect(g, "3.70", 370);
        assertEquals(2, g.digit);
        Host.press(Host.FIRE);
        Host.waitFor("vault at level 1", () -> g.menufire == 1 && g.level == 1);
    }
}
