/*
 * Runs Driver as a separate JVM with the temp folder as its working directory, writes scripted
 * commands to its standard input, and reads stdout and stderr back as one string. Each test first
 * writes the saved stage to SS.txt, then checks the printed boards and messages, the exit code, or
 * what Driver left in SS.txt. The expected output shows stages 0 to 3 as the Yellow, Green, Blue
 * and Red cubes, and stage 4 as the final key prompt.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays Driver.main as its own process, as the README starts it, in a folder holding SS.txt.
 */
public class DriverTest {
  /**
   * JUnit gives each test a fresh directory, so one test's SS.txt never reaches another.
   */
  @TempDir
  Path dir;
  /**
   * Set by play and read by the tests only after play returns.
   */
  int exitCode;

  // Writes SS.txt with the stage (none when stage is null), feeds the lines and returns the output.
  String play(String stage, String... lines) throws Exception {
    if (stage != null) {
      // The file holds the stage on its first line and 0 on its second; saved() is checked against
      // the same two-line form.
      Files.writeString(dir.resolve("SS.txt"), stage + "\n0");
    }
    // Uses the JDK running the tests rather than whichever java is on the PATH.
    String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
    // The classpath must be absolute because the child's working directory is the temp folder.
    // Classes must already be compiled into target/classes.
    ProcessBuilder pb = new ProcessBuilder(java, "-cp", new File("target/classes").getAbsolutePath(), "Driver");
    Process p = pb.directory(dir.toFile()).redirectErrorStream(true).start();
    // Closing the stream after the last line gives Driver end of input instead of leaving it
    // waiting for more.
    try (OutputStream in = p.getOutputStream()) {
      in.write((String.join("\n", lines) + "\n").getBytes());
    }
    // Reads output to end of stream before waitFor, so the child cannot stall on a full output
    // pipe.
    String out = new String(p.getInputStream().readAllBytes());
    exitCode = p.waitFor();
    return out;
  }

  String saved() throws IOException {
    // trim drops the trailing newline so the text compares as, for example, "1\n0".
    return Files.readString(dir.resolve("SS.txt")).trim();
  }

  @Test
  void startsANewGameFromTheShippedFile() throws Exception {
    // Copies SS.txt from the directory the tests run in, so that file must exist there.
    Files.copy(Path.of("SS.txt"), dir.resolve("SS.txt"));
    String out = play(null, "e");
    assertTrue(out.contains("WELCOME TO CUBE CRAZE"));
    assertTrue(out.contains("Welcome to the Yellow cube.\n | g |  | b | \n | b |  | g | \nPlease enter a command: "));
    assertEquals(0, exitCode);
  }

  @Test
  void missingProgressFileExits() throws Exception {
    assertEquals("The SS file is missing. Please fix and try again\n", play(null, "e"));
    assertEquals(0, exitCode);
  }

  @Test
  void colourMovesInEitherCaseChangeAndShowTheBoard() throws Exception {
    // Both cases apply red, and the two boards show the yellow start after one and after two red
    // moves.
    String out = play("0", "R", "r", "e");
    assertTrue(out.contains("command: \n | y |  | r | \n | b |  | g | \n"));
    assertTrue(out.contains("command: \n | b |  | g | \n | b |  | g | \n"));
  }

  @Test
  void solvesAllFourCubesSavingEachStageThenTakesTheKey() throws Exception {
    String out = play("0", "g", "g", "b", "y", "e");
    assertTrue(out.contains("Congrats on solving the Yellow cube."));
    assertTrue(out.contains("first challenge: Pocket_Cub3"));
    assertTrue(out.contains("Welcome to the Green cube.\n | r |  | y |  | b | "));
    assertEquals("1\n0", saved());

    // Plays the green, blue and red sequences, each opening with r, then answers the key prompt
    // with the last line.
    out = play("1", "r", "g", "g", "b", "y", "r", "g", "g", "b", "y", "r", "g", "g", "b", "y", "y", "1977");
    assertTrue(out.contains("Green cube zip file for your second challenge: 0G_Rubik"));
    assertTrue(out.contains("Blue cube zip file for your third challenge: Rub1ks_Revenge"));
    assertTrue(out.contains("Red cube zip file for your fourth challenge: Pr0fessors_Cube"));
    assertTrue(out.contains("BRAVO!"));
    assertTrue(out.contains("Congrats, here is your flag: 30"));
    assertEquals(0, exitCode);
    assertEquals("4\n0", saved());
  }

  @Test
  void resumesAtTheSavedStage() throws Exception {
    String out = play("2", "e");
    assertFalse(out.contains("WELCOME TO CUBE CRAZE"));
    assertTrue(out.contains("Welcome to the Blue cube.\n | y |  | y |  | r |  | y | \n"));

    // Stage 4 skips every cube and goes straight to the key prompt, where exit also ends the game.
    out = play("4", "exit");
    assertFalse(out.contains("Welcome to the"));
    assertTrue(out.contains("Please enter the final key"));
  }

  @Test
  void startOverRestoresTheBoardOnly() throws Exception {
    String out = play("1", "b", "s", "e");
    // endsWith proves nothing follows the restored board except the next prompt, and the saved
    // stage stays 1.
    assertTrue(out.endsWith("command: \n | r |  | y |  | b | \n | y |  | r |  | y | \n | b |  | r |  | r | \nPlease enter a command: \n"));
    assertEquals("1\n0", saved());
  }

  @Test
  void listsThePasswordsSolvedSoFar() throws Exception {
    assertTrue(play("0", "l", "e").contains("You have not solved a cube yet"));
    String out = play("2", "L", "e");
    assertTrue(out.contains("The yellow cube zip password is: Pocket_Cub3\nThe green cube zip password is: 0G_Rubik\n |"));
  }

  @Test
  void helpAndIntro() throws Exception {
    String out = play("1", "h", "i", "e");
    assertTrue(out.contains("--- Here is a list of all the commands you can enter ---"));
    assertTrue(out.contains("t: Resets the entire program and exits."));
    assertTrue(out.contains("WELCOME TO CUBE CRAZE"));
  }

  @Test
  void invalidOrEmptyCommandLeavesTheBoard() throws Exception {
    String board = " | g |  | b | \n | b |  | g | \n";
    String valid = "Please enter a valid command. If unsure, enter 'h' for help.\n";
    // An unknown letter and an empty line each get the same message and the unchanged board.
    String out = play("0", "x", "", "e");
    assertTrue(out.contains("command: \n" + valid + board + "Please enter a command: \n" + valid + board));
  }

  @Test
  void exitLeavesTheFile() throws Exception {
    play("3", "r", "E");
    assertEquals(0, exitCode);
    assertEquals("3\n0", saved());
  }

  @Test
  void resetWritesStageZeroAndExits() throws Exception {
    // t writes stage 0 and ends the run, at a cube stage and also at the key prompt.
    play("2", "t", "e");
    assertEquals("0\n0", saved());
    play("4", "T", "exit");
    assertEquals("0\n0", saved());
    assertEquals(0, exitCode);
  }

  @Test
  void finalKeyRejectsListsAndExits() throws Exception {
    // A wrong key reprompts, list works at the key prompt, and the absent flag shows Exit ends the
    // game before the last line is read.
    String out = play("4", "1234", "list", "Exit", "1977");
    assertTrue(out.contains("Incorrect key, please try again: \n"));
    assertTrue(out.contains("The blue cube zip password is: Rub1ks_Revenge\nThe red cube zip password is: Pr0fessors_Cube"));
    assertFalse(out.contains("flag:"));
    assertEquals(0, exitCode);
  }
}
