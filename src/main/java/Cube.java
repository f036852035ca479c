/*
 * Models one colour puzzle as a square grid of ints 0–3, each shown as a colour letter through
 * mapIntToChar. The variation picks the puzzle: setUp writes its starting grid, each of the four
 * colour operations adds or subtracts a fixed step modulo 4 on a fixed set of cells for that
 * variation, and verify reports whether every cell shows that variation's target letter. Callers
 * construct it with a size that fits the variation's grid (setUp writes up to index variation +
 * 1), then alternate operations with showBoard and verify, and may call setUp again to restart.
 */
import java.util.HashMap;

public class Cube {
  /**
   * Cell values stay in 0–3 because every operation reduces modulo 4, so each one is a key of
   * mapIntToChar.
   */
  int[][] board;
  /**
   * Selects the puzzle layout, the moves and the target colour; only 0 to 3 have cells set or
   * moves defined.
   */
  int variation;
  int size;
  int cs;
  /**
   * Decodes a cell value to the letter printed by showBoard and tested by verify.
   */
  HashMap<Integer, Character> mapIntToChar = new HashMap<Integer, Character>();

  /**
   * setUp runs before the letter map is filled; that order works because setUp writes only ints
   * and nothing reads the map until showBoard or verify.
   */
  public Cube(int size, int variation) {
    board = new int[size][size];
    this.size = size;
    this.variation = variation;
    setUp();
    // Passing the variation means the long intro prints only for the first puzzle, since intro
    // acts on stage 0 alone.
    intro(variation);
    if (variation < 4) {
      System.out.println("Welcome to the " + color() + " cube.");
    }
    mapIntToChar.put(0, 'b');
    mapIntToChar.put(1, 'r');
    mapIntToChar.put(2, 'g');
    mapIntToChar.put(3, 'y');
  }

  public void intro(int stage) {
    if (stage == 0) {
      System.out.println(
          "-----------------------------------------------------WELCOME TO CUBE CRAZE-----------------------------------------------------");
      System.out
          .println("This entire challenge revolves around this program and your ability to solve each of my cubes.");
      System.out.println(
          "The five main commands you must know are 'g', 'r', 'b', 'y', and 'h'.\nYour objective is, of course, to get the cube to be of one singular color. The color needed will be stated in the name.");
      System.out.println(
          "As you complete my cubes, challenges will become available. Each of these challenges hold a key to unlocking that lovely flag.");
      System.out.println(
          "To begin, here is a basic 2x2 cube. This should be easy enough even you can figure it out >:)");
      System.out.println(
          "Hope you are prepared for the trickery that awaits you....good luck...and dont forget, the colors are key.");
      System.out.println(
          "-------------------------------------------------------------------------------------------------------------------------------");
      System.out.println();
    }
  }

  /**
   * Target colour name, matching the letter verify checks: 0 gives Yellow for 'y', 1 Green for
   * 'g', 2 Blue for 'b', and any other value Red, which matches the 'r' check for 3.
   */
  public String color() {
    if (this.variation == 0) {
      return "Yellow";
    } else if (this.variation == 1) {
      return "Green";
    } else if (this.variation == 2) {
      return "Blue";
    } else
      return "Red";
  }

  /**
   * Every cell of the chosen grid is written (4, 9, 16 or 25 assignments), so calling it again
   * fully restores the starting state whatever moves came before; for a variation outside 0–3
   * nothing is written and a fresh board stays all zeros.
   */
  public void setUp() {
    // 2x2
    if (this.variation == 0) {
      // Starts as g,b / b,g; the target for this puzzle is value 3 ('y') in every cell.
      board[0][0] = 2;
      board[0][1] = 0;
      board[1][0] = 0;
      board[1][1] = 2;
    }

    // 3x3
    if (this.variation == 1) {
      board[0][0] = 1;
      board[0][1] = 3;
      board[0][2] = 0;
      board[1][0] = 3;
      board[1][1] = 1;
      board[1][2] = 3;
      board[2][0] = 0;
      board[2][1] = 1;
      board[2][2] = 1;
    }

    // 4x4
    if (this.variation == 2) {
      board[0][0] = 3;
      board[0][1] = 3;
      board[0][2] = 1;
      board[0][3] = 3;
      board[1][0] = 1;
      board[1][1] = 0;
      board[1][2] = 2;
      board[1][3] = 3;
      board[2][0] = 3;
      board[2][1] = 2;
      board[2][2] = 0;
      board[2][3] = 1;
      board[3][0] = 3;
      board[3][1] = 1;
      board[3][2] = 3;
      board[3][3] = 2;
    }

    // 5x5
    if (this.variation == 3) {
      board[0][0] = 3;
      board[0][1] = 2;
      board[0][2] = 3;
      board[0][3] = 0;
      board[0][4] = 3;
      board[1][0] = 1;
      board[1][1] = 0;
      board[1][2] = 1;
      board[1][3] = 2;
      board[1][4] = 1;
      board[2][0] = 2;
      board[2][1] = 1;
      board[2][2] = 2;
      board[2][3] = 3;
      board[2][4] = 2;
      board[3][0] = 1;
      board[3][1] = 0;
      board[3][2] = 1;
      board[3][3] = 2;
      board[3][4] = 1;
      board[4][0] = 2;
      board[4][1] = 1;
      board[4][2] = 2;
      board[4][3] = 3;
      board[4][4] = 2;
    }
  }

  /**
   * Prints each row as bracketed letters, one row per line, looking each value up in mapIntToChar.
   */
  public void showBoard() {
    for (int row = 0; row < this.size; row++) {
      for (int col = 0; col < this.size; col++) {
        System.out.print(" | " + mapIntToChar.get(this.board[row][col]) + " | ");
      }
      System.out.println();
    }
  }

  /**
   * Only the block matching the variation runs; it returns false at the first cell whose letter
   * differs from the target, and the grid passes when no cell does. A variation outside 0–3 skips
   * every block and returns true.
   */
  public boolean verify() {
    if (this.variation == 0) {
      for (int row = 0; row < this.size; row++) {
        for (int col = 0; col < this.size; col++) {
          // The map yields a Character that is unboxed for the comparison with the char literal.
          if (mapIntToChar.get(this.board[row][col]) != 'y') {
            return false;
          }
        }
      }
    }

    if (this.variation == 1) {
      for (int row = 0; row < this.size; row++) {
        for (int col = 0; col < this.size; col++) {
          if (mapIntToChar.get(this.board[row][col]) != 'g') {
            return false;
          }
        }
      }
    }

    if (this.variation == 2) {
      for (int row = 0; row < this.size; row++) {
        for (int col = 0; col < this.size; col++) {
          if (mapIntToChar.get(this.board[row][col]) != 'b') {
            return false;
          }
        }
      }
    }

    if (this.variation == 3) {
      for (int row = 0; row < this.size; row++) {
        for (int col = 0; col < this.size; col++) {
          if (mapIntToChar.get(this.board[row][col]) != 'r') {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Each move is cyclic: four applications of a +1 or -1 step return a cell to its value, and a ±2
   * step repeats after two.
   */
  public void redOperation() {

    // Red operation for 2x2
    if (this.variation == 0) {
      // Adding 4 before % keeps the dividend non-negative for the minus steps, since Java's %
      // keeps the sign of its left operand: with a cell at 0, (0 - 1 + 4) % 4 gives 3 rather than
      // -1. For plus steps it changes nothing, e.g. (3 + 1 + 4) % 4 = 0.
      board[0][0] = (board[0][0] + 1 + 4) % 4;
      board[0][1] = (board[0][1] + 1 + 4) % 4;
    }
    // Red operation for 3x3
    if (this.variation == 1) {
      board[0][0] = (board[0][0] + 1 + 4) % 4;
      board[1][1] = (board[1][1] - 1 + 4) % 4;
      board[2][2] = (board[2][2] + 1 + 4) % 4;
    }

    // Red operation for 4x4
    if (this.variation == 2) {
      // The eight touched cells are the non-corner border cells of the 4x4 grid, alternating +1
      // and -1 as the walk goes around.
      board[0][1] = (board[0][1] + 1 + 4) % 4;
      board[0][2] = (board[0][2] - 1 + 4) % 4;
      board[1][3] = (board[1][3] + 1 + 4) % 4;
      board[2][3] = (board[2][3] - 1 + 4) % 4;
      board[3][2] = (board[3][2] + 1 + 4) % 4;
      board[3][1] = (board[3][1] - 1 + 4) % 4;
      board[2][0] = (board[2][0] + 1 + 4) % 4;
      board[1][0] = (board[1][0] - 1 + 4) % 4;
    }

    // Red operation for 5x5
    if (this.variation == 3) {
      // row
      board[0][0] = (board[0][0] + 1 + 4) % 4;
      board[0][1] = (board[0][1] + 1 + 4) % 4;
      board[0][2] = (board[0][2] + 1 + 4) % 4;
      board[0][3] = (board[0][3] + 1 + 4) % 4;
      board[0][4] = (board[0][4] + 1 + 4) % 4;

      // inverted row
      board[2][0] = (board[2][0] - 1 + 4) % 4;
      board[2][1] = (board[2][1] - 1 + 4) % 4;
      board[2][2] = (board[2][2] - 1 + 4) % 4;
      board[2][3] = (board[2][3] - 1 + 4) % 4;
      board[2][4] = (board[2][4] - 1 + 4) % 4;

      // col
      board[0][1] = (board[0][1] + 1 + 4) % 4;
      // Together with the row updates, this column gives [0][1] a net +2 and leaves [2][1]
      // unchanged, since that cell was decremented in the inverted row.
      board[1][1] = (board[1][1] + 1 + 4) % 4;
      board[2][1] = (board[2][1] + 1 + 4) % 4;
      board[3][1] = (board[3][1] + 1 + 4) % 4;
      board[4][1] = (board[4][1] + 1 + 4) % 4;
    }
  }

  public void greenOperation() {
    // Green operation for 2x2
    if (this.variation == 0) {
      board[1][0] = (board[1][0] - 1 + 4) % 4;
      board[1][1] = (board[1][1] - 1 + 4) % 4;
    }
    // Green operation for 3x3
    if (this.variation == 1) {
      board[2][0] = (board[2][0] - 1 + 4) % 4;
      board[1][1] = (board[1][1] - 1 + 4) % 4;
      board[0][2] = (board[0][2] - 1 + 4) % 4;
    }

    // Green operation for 4x4
    if (this.variation == 2) {
      // Steps differ per cell here: ±2 on the diagonal pair and ±1 on the other two centre cells,
      // e.g. a 0 at [1][1] becomes (0 - 2 + 4) % 4 = 2.
      board[1][1] = (board[1][1] - 2 + 4) % 4;
      board[2][1] = (board[2][1] - 1 + 4) % 4;
      board[1][2] = (board[1][2] + 1 + 4) % 4;
      board[2][2] = (board[2][2] + 2 + 4) % 4;
    }

    // Green operation for 5x5
    if (this.variation == 3) {
      // col
      board[0][1] = (board[0][1] + 1 + 4) % 4;
      board[1][1] = (board[1][1] + 1 + 4) % 4;
      board[2][1] = (board[2][1] + 1 + 4) % 4;
      board[3][1] = (board[3][1] + 1 + 4) % 4;
      board[4][1] = (board[4][1] + 1 + 4) % 4;

      // col
      board[0][3] = (board[0][3] - 1 + 4) % 4;
      board[1][3] = (board[1][3] - 1 + 4) % 4;
      board[2][3] = (board[2][3] - 1 + 4) % 4;
      board[3][3] = (board[3][3] - 1 + 4) % 4;
      board[4][3] = (board[4][3] - 1 + 4) % 4;

      // row
      board[2][0] = (board[2][0] + 1 + 4) % 4;
      // [2][1] gets +1 twice (column, then row) for a net +2, and [2][3] gets -1 then +1 for no
      // net change.
      board[2][1] = (board[2][1] + 1 + 4) % 4;
      board[2][2] = (board[2][2] + 1 + 4) % 4;
      board[2][3] = (board[2][3] + 1 + 4) % 4;
      board[2][4] = (board[2][4] + 1 + 4) % 4;
    }
  }

  public void blueOperation() {
    // Blue Operation for 2x2
    if (this.variation == 0) {
      // On the 2x2 grid this raises column 0, e.g. the start g,b / b,g becomes y,b / r,g.
      board[0][0] = (board[0][0] + 1 + 4) % 4;
      board[1][0] = (board[1][0] + 1 + 4) % 4;
    }
    // Blue operation for 3x3
    if (this.variation == 1) {
      board[2][1] = (board[2][1] + 1 + 4) % 4;
    }

    // Blue operation for 4x4
    if (this.variation == 2) {
      // [0][3] and [3][0] move by 2, so pressing blue twice leaves them as they were while [0][0]
      // has moved by 2.
      board[0][3] = (board[0][3] + 2 + 4) % 4;
      board[0][0] = (board[0][0] + 1 + 4) % 4;
      board[3][0] = (board[3][0] + 2 + 4) % 4;
    }

    // Blue operation for 5x5
    if (this.variation == 3) {
      // row
      board[0][0] = (board[0][0] + 1 + 4) % 4;
      board[0][1] = (board[0][1] + 1 + 4) % 4;
      board[0][2] = (board[0][2] + 1 + 4) % 4;
      board[0][3] = (board[0][3] + 1 + 4) % 4;
      board[0][4] = (board[0][4] + 1 + 4) % 4;

      // inverted row
      board[4][0] = (board[4][0] - 1 + 4) % 4;
      board[4][1] = (board[4][1] - 1 + 4) % 4;
      board[4][2] = (board[4][2] - 1 + 4) % 4;
      board[4][3] = (board[4][3] - 1 + 4) % 4;
      board[4][4] = (board[4][4] - 1 + 4) % 4;

      // col
      board[0][3] = (board[0][3] + 1 + 4) % 4;
      // With the row updates, [0][3] gets +2 in total and [4][3] gets -1 then +1, ending
      // unchanged.
      board[1][3] = (board[1][3] + 1 + 4) % 4;
      board[2][3] = (board[2][3] + 1 + 4) % 4;
      board[3][3] = (board[3][3] + 1 + 4) % 4;
      board[4][3] = (board[4][3] + 1 + 4) % 4;
    }
  }

  public void yellowOperation() {
    // Yellow operation for 2x2
    if (this.variation == 0) {
      board[0][1] = (board[0][1] - 1 + 4) % 4;
      board[1][1] = (board[1][1] - 1 + 4) % 4;
    }

    // Yellow operation for 3x3
    if (this.variation == 1) {
      board[0][1] = (board[0][1] - 1 + 4) % 4;
      board[1][0] = (board[1][0] - 1 + 4) % 4;
      board[1][2] = (board[1][2] - 1 + 4) % 4;
    }

    // Yellow operation for 4x4
    if (this.variation == 2) {
      board[0][3] = (board[0][3] - 1 + 4) % 4;
      board[3][3] = (board[3][3] - 2 + 4) % 4;
      board[3][0] = (board[3][0] - 1 + 4) % 4;
    }

    // Yellow operation for 5x5
    if (this.variation == 3) {
      // row
      board[2][0] = (board[2][0] + 1 + 4) % 4;
      board[2][1] = (board[2][1] + 1 + 4) % 4;
      board[2][2] = (board[2][2] + 1 + 4) % 4;
      board[2][3] = (board[2][3] + 1 + 4) % 4;
      board[2][4] = (board[2][4] + 1 + 4) % 4;

      // inverted col
      board[0][1] = (board[0][1] - 1 + 4) % 4;
      // [2][1] was incremented in the row above and is decremented here, so it ends unchanged;
      // every other cell in both lines moves by one.
      board[1][1] = (board[1][1] - 1 + 4) % 4;
      board[2][1] = (board[2][1] - 1 + 4) % 4;
      board[3][1] = (board[3][1] - 1 + 4) % 4;
      board[4][1] = (board[4][1] - 1 + 4) % 4;
    }
  }
}
