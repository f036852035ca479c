/*
 * Runs the text game: reads the current stage from the first integer in SS.txt, builds the
 * matching Cube of size stage + 2, then repeatedly shows the board, reads a one-letter command and
 * checks whether the cube is solved. Each solve prints that stage's password, writes the next
 * stage back to SS.txt and builds the next cube, until stage 4 moves play to a final phase that
 * compares typed lines against finalKey. showPasswords lists the passwords for stages already
 * passed, and 't' rewrites the save file so the next run starts over.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Scanner;

public class Driver {
  public static void main(String[] args) throws IOException {
    // Compared with the whole typed line in the final phase, so case and surrounding spaces must
    // match exactly.
    String finalKey = "1977";
    // Written as the second line of SS.txt and as the stage on a reset; it stays 0 throughout.
    int reset = 0;
    // Opened only to test that the file exists and starts with an integer; the real read follows
    // on a new Scanner.
    try (Scanner probe = new Scanner(new File("SS.txt"))) {
      probe.nextInt();
    } catch (FileNotFoundException e) {
      System.out.println("The SS file is missing. Please fix and try again");
      System.exit(0);
    }
    // Read from SS file
    Scanner save = new Scanner(new File("SS.txt"));
    // Only the first integer is read; the second saved line is ignored. A saved 4 skips the cube
    // loop and goes straight to the final phase, with a Cube whose grid was never set.
    int stage = save.nextInt();
    save.close();
    int cubeSize = stage + 2;
    Cube cube = new Cube(cubeSize, stage); // Creates object based on file
    Scanner scan = new Scanner(System.in);

    // Each pass runs one command and then checks verify, so a solve is caught right after the move
    // that completes it, and the check also runs after 's', 'l' or invalid input.
    while (stage < 4) {
      char key = ' ';
      // Prints board before potential operations
      cube.showBoard();
      System.out.println("Please enter a command: ");
      // Only the first character counts, so typing "red" acts as 'r'; an empty line throws from
      // charAt and leaves key as a space, which falls through to the invalid-command message.
      try {
        // Takes key input for commands
        key = scan.nextLine().charAt(0);
      } catch (StringIndexOutOfBoundsException e) {
        // empty line: treated as an invalid command
      }

      if (key == 'r' || key == 'R') {
        cube.redOperation();
      } else if (key == 'g' || key == 'G') {
        cube.greenOperation();
      } else if (key == 'b' || key == 'B') {
        cube.blueOperation();
      } else if (key == 'y' || key == 'Y') {
        cube.yellowOperation();
      } else if (key == 's' || key == 'S') {
        // Restores the current cube's starting grid without changing the stage.
        cube.setUp();
      } else if (key == 'l' || key == 'L') {
        // The stage equals the number of cubes solved, so only passwords earned so far are shown.
        showPasswords(stage);
      } else if (key == 'h' || key == 'H') {
        System.out.println("--- Here is a list of all the commands you can enter ---");
        System.out.println("r: Perform the red operation.");
        System.out.println("g: Perform the green operation.");
        System.out.println("b: Perform the blue operation.");
        System.out.println("y: Perform the yellow operation.");
        System.out.println("s: Start the current cube over from the starting state.");
        System.out.println("l: List all discovered passwords.");
        System.out.println("e: Exit the program.");
        System.out.println("i: Display the intro.");
        System.out.println("h: Display this help message.");
        System.out.println("t: Resets the entire program and exits.");
      } else if (key == 'e' || key == 'E') {
        System.exit(0);
      } else if (key == 'i' || key == 'I') {
        cube.intro(0);
      } else if (key == 't' || key == 'T') {
        // Overwrites the save with 0 on both lines so the next run starts from the first cube,
        // then exits at once.
        Writer saveFile = new FileWriter("SS.txt", false);
        saveFile.write("" + reset + "\n" + reset);
        saveFile.close();
        reset = 0;
        System.exit(0);
      } else {
        System.out.println("Please enter a valid command. If unsure, enter 'h' for help.");
      }

      if (cube.verify()) {
        System.out.println("\nCongrats on solving the " + cube.color() + " cube.\n");
        if (stage == 0) {
          System.out.println(
              "Here is the password for the " + cube.color() + " cube zip file for your first challenge: Pocket_Cub3 \n");
        }
        if (stage == 1) {
          System.out.println(
              "Here is the password for the " + cube.color() + " cube zip file for your second challenge: 0G_Rubik \n");
        }
        if (stage == 2) {
          System.out
              .println("Here is the password for the " + cube.color() + " cube zip file for your third challenge: Rub1ks_Revenge \n");
        }
        if (stage == 3) {
          System.out
              .println("Here is the password for the " + cube.color() + " cube zip file for your fourth challenge: Pr0fessors_Cube \n");
        }
        // Stage and size rise together, keeping cubeSize = stage + 2 for the next Cube.
        cubeSize++;
        stage++;
        // Saving after each solve lets a later run resume at the next cube; after the fourth solve
        // the file holds 4, which sends the next run straight to the final key prompt.
        Writer saveFile = new FileWriter("SS.txt", false);
        saveFile.write(stage + "\n" + reset);
        saveFile.close();
        // No cube is built for stage 4; the loop condition then fails and play moves on to the key
        // prompt.
        if (stage < 4) {
          cube = new Cube(cubeSize, stage);
          reset = 0;
        }

      }
    }

    // All cubes are successfully solved. Begin final Key ability check
    System.out.println("-----------------------------------------------------------------------------------------------------------------");
    System.out.println("\nBRAVO! You have bested my cubes and unlocked all the challenges.");
    System.out.println("To unlock your flag, retreive the four key parts and determine how to combine them to form the final key.");
    System.out.println(
        "If you wish to exit the program, enter 'exit'. If you need the list of previous passwords, please enter 'list'.\nPlease enter the final key: ");
    System.out.println("If you wish to exit and reset the program, enter 't'.");
    // Only a line equal to finalKey raises stage to 5 and ends this loop, after which main
    // returns.
    while (stage == 4) {
      String check = scan.nextLine();
      if (check.equals(finalKey)) {
        System.out.println("\nCongrats, here is your flag: 30\u00b029'1\"N 91\u00b010'50\"W\n");
        stage++;
      } else if (check.equals("Exit") || check.equals("exit")) {
        System.exit(0);
      } else if (check.equals("list") || check.equals("List")) {
        // Stage is 4 here, so all four passwords are listed.
        showPasswords(stage);
        System.out.println();
        System.out.println("Please enter the final key");
      } else if (check.equals("t") || check.equals("T")) {
        // Same reset as the 't' command during the cube stages.
        Writer saveFile = new FileWriter("SS.txt", false);
        saveFile.write("" + reset + "\n" + reset);
        saveFile.close();
        reset = 0;
        System.exit(0);
      }

      else if (check.equals(finalKey)) {
        System.exit(0);
      } else {
        System.out.println("Incorrect key, please try again: ");
      }
    }
  }

  /**
   * Prints the passwords for the cubes solved so far in order, e.g. solved = 2 prints yellow and
   * green; any value outside 0–4 ends the program.
   */
  private static void showPasswords(int solved) {
    System.out.println();
    String[] passwords = new String[] { "Pocket_Cub3",
                                        "0G_Rubik",
                                        "Rub1ks_Revenge",
                                        "Pr0fessors_Cube" };
    if (solved == 0) {
      System.out.println("You have not solved a cube yet");
    } else if (solved == 1) {
      System.out.println("The yellow cube zip password is: " + passwords[0]);
    } else if (solved == 2) {
      System.out.println("The yellow cube zip password is: " + passwords[0]);
      System.out.println("The green cube zip password is: " + passwords[1]);
    } else if (solved == 3) {
      System.out.println("The yellow cube zip password is: " + passwords[0]);
      System.out.println("The green cube zip password is: " + passwords[1]);
      System.out.println("The blue cube zip password is: " + passwords[2]);
    } else if (solved == 4) {
      System.out.println("The yellow cube zip password is: " + passwords[0]);
      System.out.println("The green cube zip password is: " + passwords[1]);
      System.out.println("The blue cube zip password is: " + passwords[2]);
      System.out.println("The red cube zip password is: " + passwords[3]);
    } else {
      System.exit(0);
    }
  }

}
