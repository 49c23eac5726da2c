/*
 * Tests the program as a user would, by starting the JavaFX toolkit once and then building the
 * program on a new stage before each test. Buttons are found by their text and fired, and each
 * page is checked by comparing the pane's visible direct children, by text or type. The stage and
 * pane fields are reset for every test, and every change to the scene runs on the FX thread
 * through onFx, which waits for it to finish.
 */
package com.example.happy_bird;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the program on a real stage and presses its buttons as a user would.
 */
class HappyBirdMainTest
{
    private Stage stage;
    private Pane pane;

    @BeforeAll
    static void startFx() throws Exception
    {
        CountDownLatch started = new CountDownLatch(1);
        // Platform.startup may only be called once per JVM, so it runs in a static BeforeAll; the
        // latch is released once the toolkit is running.
        Platform.startup(started::countDown);
        assertTrue(started.await(10, TimeUnit.SECONDS));
    }

    @BeforeEach
    void startProgram() throws Exception
    {
        // A Stage must be created on the FX thread, and onFx blocks until start has run, so pane
        // is set before any test body reads it.
        onFx(() ->
        {
            stage = new Stage();
            new HappyBirdMain().start(stage);
            pane = (Pane) stage.getScene().getRoot();
            return null;
        });
    }

    @Test
    void startShowsMainMenuOnBackground()
    {
        assertEquals("Happy Bird", stage.getTitle());
        assertEquals(800, stage.getScene().getWidth());
        assertEquals(700, stage.getScene().getHeight());
        // isError is true when the image failed to load, so this fails on a missing or unreadable
        // file.
        Image background = pane.getBackground().getImages().get(0).getImage();
        assertFalse(background.isError(), "Background.png not loaded");
        assertEquals(800, background.getWidth());
        assertShown("Happy Bird", "START", "HIGHSCORES", "EINSTELLUNGEN");
    }

    @Test
    void startPageShowsNameAndAcronymFields() throws Exception
    {
        press("START");
        assertShown("Start", "Name:", "Kürzel:", "TextField", "TextField", "SPIEL STARTEN", "ZURÜCK");

        List<Node> fields = visible(TextField.class);
        double previousBottom = 0;
        // Each node must start at or below the previous node's bottom, taken as layoutY plus
        // preferred height; a label at y 100 with height 20 needs the next node at y 120 or more.
        for (Node node : Arrays.asList(labeled("Name:"), fields.get(0), labeled("Kürzel:"), fields.get(1), labeled("SPIEL STARTEN")))
        {
            assertTrue(node.getLayoutY() >= previousBottom, "not under the one before: " + node);
            previousBottom = node.getLayoutY() + node.prefHeight(-1);
        }
        onFx(() ->
        {
            ((TextField) fields.get(0)).replaceSelection("Anna");
            return null;
        });
        assertEquals("Anna", ((TextField) fields.get(0)).getText());
    }

    @Test
    void highscoresPageShowsHeadlineAndBack() throws Exception
    {
        press("HIGHSCORES");
        assertShown("HIGHSCORES", "ZURÜCK");
    }

    @Test
    void settingsPageShowsSoundSlider() throws Exception
    {
        press("EINSTELLUNGEN");
        assertShown("EINSTELLUNGEN", "SOUND", "Slider", "ZURÜCK");
        Slider slider = (Slider) visible(Slider.class).get(0);
        onFx(() ->
        {
            // increment raises the value by the slider's block increment, clamped at its maximum.
            slider.increment();
            return null;
        });
        assertTrue(slider.getValue() > 0);
    }

    @Test
    void backLeavesNothingOfAnyPage() throws Exception
    {
        press("START");
        // Counted now so reopening the page can prove that leaving did not leave extra nodes
        // behind.
        int nodesOnStartPage = pane.getChildren().size();
        onFx(() ->
        {
            ((TextField) visible(TextField.class).get(0)).replaceSelection("Anna");
            return null;
        });
        // The start page is already open, so its first round only presses back.
        for (String page : List.of("START", "EINSTELLUNGEN", "HIGHSCORES"))
        {
            if (!page.equals("START"))
            {
                press(page);
            }
            press("ZURÜCK");
            assertShown("HAPPY BIRD", "START", "HIGHSCORES", "EINSTELLUNGEN");
        }

        press("START");
        assertShown("Start", "Name:", "Kürzel:", "TextField", "TextField", "SPIEL STARTEN", "ZURÜCK");
        assertEquals(nodesOnStartPage, pane.getChildren().size());
        // An empty field shows that the earlier typed name was not kept.
        assertEquals("", ((TextField) visible(TextField.class).get(0)).getText());
    }

    /** Compares the visible nodes, by text or else by type, in any order. */
    private void assertShown(String... expected)
    {
        List<String> shown = new ArrayList<>();
        for (Node node : visible(Node.class))
        {
            shown.add(node instanceof Labeled ? ((Labeled) node).getText() : node.getClass().getSimpleName());
        }
        // Both lists are sorted by natural order and duplicates are kept, so two TextField entries
        // need exactly two visible fields.
        List<String> wanted = new ArrayList<>(Arrays.asList(expected));
        wanted.sort(null);
        shown.sort(null);
        assertEquals(wanted, shown);
    }

    private List<Node> visible(Class<? extends Node> type)
    {
        List<Node> nodes = new ArrayList<>();
        // Only direct children of the root pane are checked; nodes nested inside containers are
        // not seen.
        for (Node node : pane.getChildren())
        {
            if (node.isVisible() && type.isInstance(node))
            {
                nodes.add(node);
            }
        }
        return nodes;
    }

    private Labeled labeled(String text)
    {
        for (Node node : visible(Labeled.class))
        {
            if (((Labeled) node).getText().equals(text))
            {
                return (Labeled) node;
            }
        }
        throw new AssertionError("nothing visible reads " + text);
    }

    private void press(String text) throws Exception
    {
        // The lookup runs on the test thread; the cast fails if the matching node is not a Button.
        Button button = (Button) labeled(text);
        onFx(() ->
        {
            button.fire();
            return null;
        });
    }

    private static void onFx(Callable<Void> action) throws Exception
    {
        FutureTask<Void> task = new FutureTask<>(action);
        Platform.runLater(task);
        // get rethrows any exception from the action, wrapped in ExecutionException, and throws
        // TimeoutException after ten seconds.
        task.get(10, TimeUnit.SECONDS);
    }
}
