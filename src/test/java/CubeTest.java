/*
 * Checks Cube's board rules only through its public operations and its board array. The move
 * helper maps indices 0 to 3 onto the red, green, blue and yellow operations, and copy takes a
 * deep snapshot for later comparison. Each test loops over stages 0 to 3, building a Cube with
 * arguments stage + 2 and stage.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/**
 * The board rules the game rests on; Driver's test solves each board by its moves.
 */
public class CubeTest {
  static void move(Cube cube, int move) {
    // Any value other than 0, 1 or 2 falls to the yellow operation.
    if (move == 0) {
      cube.redOperation();
    } else if (move == 1) {
      cube.greenOperation();
    } else if (move == 2) {
      cube.blueOperation();
    } else {
      cube.yellowOperation();
    }
  }

  static int[][] copy(Cube cube) {
    // Clones each row so the snapshot shares no arrays with cube.board; a shallow copy would
    // change along with the moves.
    return Arrays.stream(cube.board).map(int[]::clone).toArray(int[][]::new);
  }

  @Test
  void eachMoveChangesTheBoardAndFourOfItBringItBack() {
    for (int stage = 0; stage < 4; stage++) {
      Cube cube = new Cube(stage + 2, stage);
      assertFalse(cube.verify());
      int[][] start = copy(cube);
      for (int move = 0; move < 4; move++) {
        move(cube, move);
        // Compares deepToString text because assertNotEquals on two arrays compares references and
        // would pass even for equal boards.
        assertNotEquals(Arrays.deepToString(start), Arrays.deepToString(cube.board));
        // Three more applications make four in total, so every move must return the board to its
        // start after four turns.
        for (int i = 0; i < 3; i++) {
          move(cube, move);
        }
        assertArrayEquals(start, cube.board);
      }
    }
  }

  @Test
  void setUpRestoresTheStartAfterMoves() {
    for (int stage = 0; stage < 4; stage++) {
      Cube cube = new Cube(stage + 2, stage);
      int[][] start = copy(cube);
      for (int move = 0; move < 4; move++) {
        move(cube, move);
      }
      // setUp is called after all four different moves, so it must restore the start however the
      // board was mixed.
      cube.setUp();
      assertArrayEquals(start, cube.board);
    }
  }
}
