/*
 * Builds a single-window JavaFX menu for a game: a background image, a headline label and a column
 * of orange buttons, all placed on one absolutely positioned Pane. Every control for every screen
 * is created once inside start and added to the pane up front. Switching screens only toggles
 * visibility and rewrites the headline text, so no nodes are ever removed or recreated. The start,
 * settings and highscores handlers hide the menu buttons and reveal their own controls, and the
 * back button reverses this by hiding those controls again.
 */
package com.example.happy_bird;

import java.io.IOException;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundImage;
import javafx.scene.layout.BackgroundPosition;
import javafx.scene.layout.BackgroundRepeat;
import javafx.scene.layout.BackgroundSize;
import javafx.scene.layout.Pane;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class HappyBirdMain extends Application
{

    /**
     * Application.launch constructs this class and calls start on the JavaFX application thread;
     * main returns only after the application exits.
     */
    public static void main(String[] args)
    {
        launch(args);
    }

    /**
     * The 800 by 700 scene fixes the coordinate space that all hard-coded layoutX and layoutY
     * values below assume; a plain Pane does no layout of its own, so nodes sit exactly where they
     * are placed.
     */
    @Override
    public void start(Stage stage) throws IOException
    {
        //Pane in der alles angezeigt wird
        Pane pane = new Pane();

        //Scene erzeugen
        Scene scene = new Scene(pane, 800, 700);
        stage.setTitle("Happy Bird");
        stage.setScene(scene);

        //-----Hintergrund-----
        Image image = new Image(getClass().getResource("pics/Background.png").toExternalForm());
        // NO_REPEAT in both directions with the default position and size draws the image once, at
        // its natural size, from the top-left corner.
        BackgroundImage backgroundImageImg = new BackgroundImage(image, BackgroundRepeat.NO_REPEAT, BackgroundRepeat.NO_REPEAT, BackgroundPosition.DEFAULT, BackgroundSize.DEFAULT);
        Background background = new Background(backgroundImageImg);
        pane.setBackground(background);

        //-----Elemente auf Spielmenü----- (Spielname, Buttons)

            //Spielname auf Startseite
            Label headline = new Label("Happy Bird");
            headline.setPrefSize(300, 75);
            headline.setTextAlignment(TextAlignment.CENTER);
            headline.setStyle("-fx-background-color: " + "#DED894" + "; -fx-text-fill: " + "#000000" + "; -fx-font-size: 35px; " +
                    "-fx-border-width: 5px;" + "-fx-border-color: " + "#543847" + ";" +
                    "-fx-font-weight: bold;" + "-fx-alignment: center;" + "-fx-background-radius: 20px;" + "-fx-border-radius: 15px;");
            // With x 250 and width 300, the label is centred in the 800-wide scene (250 + 150 =
            // 400).
            headline.setLayoutX(250);
            headline.setLayoutY(100);
            pane.getChildren().add(headline);

            //Buttons für Menü, Design inklusive
            Button startButton = new Button("START");
            Button highscoresButton = new Button("HIGHSCORES");
            Button settingsButton = new Button("EINSTELLUNGEN");
            Button spielStarten = new Button("SPIEL STARTEN");

            // The array order decides the vertical order in the layout loop below, and the array
            // is also the set the start handler hides.
            Button[] buttons = { startButton, highscoresButton, settingsButton, spielStarten };

            //Button zum Rücksprung ins Hauptmenü
            Button menuButton = new Button("ZURÜCK");
            menuButton.setStyle("-fx-background-color: " + "#e86000" + "; -fx-text-fill: " + "#FFFFFF" + "; -fx-font-size: 20px; " +
                    "-fx-border-width: 5px;" + "-fx-border-color: " + "#FFFFFF" + ";" +
                    "-fx-font-weight: bold;" + "-fx-border-radius: 15px;" + "-fx-background-radius: 20px;");
            pane.getChildren().add(menuButton);
            menuButton.setPrefSize(200, 50);
            menuButton.setLayoutX(575);
            menuButton.setLayoutY(625);
            // Hidden on the main menu; each sub-screen handler shows it, and its own handler hides
            // it again.
            menuButton.setVisible(false);

            // Each button is placed 100 pixels below the previous one: START at 225, HIGHSCORES at
            // 325, EINSTELLUNGEN at 425 and SPIEL STARTEN at 525. An x of 300 centres the 200-wide
            // buttons.
            int yPosition = 225;
            for (Button bt : buttons)
            {
                pane.getChildren().add(bt);
                bt.setPrefSize(200, 50);
                bt.setLayoutX(300);
                bt.setLayoutY(yPosition);
                yPosition += 100;
                bt.setStyle("-fx-background-color: " + "#e86000" + "; -fx-text-fill: " + "#FFFFFF" + "; -fx-font-size: 20px; " +
                        "-fx-border-width: 5px;" + "-fx-border-color: " + "#FFFFFF" + ";" +
                        "-fx-font-weight: bold;" + "-fx-border-radius: 15px;" + "-fx-background-radius: 20px;");
            }

            //Button auf Spiel starten initial unsichtbar
            spielStarten.setVisible(false);

        //-----Start Button-----
            // Labels, fields and SPIEL STARTEN are created once and only toggled. The start handler
            // shows them and the back button hides them again.
            Label nameLabel = new Label("Name:");
            Label acronymLabel = new Label("Kürzel:");
            Label[] startLabels = {nameLabel, acronymLabel};

            // Labels step by 150 pixels (225 and 375), and the fields below start 65 pixels lower
            // (290 and 440), so each field sits just under its label.
            int yPositionStartLabels = 225;

            //Labels für die Textfelder
            for (Label label : startLabels)
            {
                label.setPrefSize(250, 50);
                label.setStyle("-fx-background-color: " + "#DED894" + "; -fx-text-fill: " + "#000000" + "; -fx-font-size: 20px; " +
                        "-fx-border-width: 5px;" + "-fx-border-color: " + "#543847" + ";" +
                        "-fx-font-weight: bold;" + "-fx-alignment: center;" + "-fx-background-radius: 20px;" + "-fx-border-radius: 15px;");
                label.setLayoutX(275);
                label.setLayoutY(yPositionStartLabels);
                label.setVisible(false);
                yPositionStartLabels += 150;

                pane.getChildren().add(label);
            }

            TextField name = new TextField();
            TextField acronym = new TextField();
            TextField[] inputFields = {name, acronym};

            int yPositionInputFields = 290;

            //Textanzeige auf der Startseite
            for (TextField feld : inputFields)
            {
                feld.setPrefSize(250, 50);
                feld.setStyle("-fx-font-size: 20px;-fx-font-weight: bold;");
                feld.setLayoutX(275);
                feld.setLayoutY(yPositionInputFields);
                feld.setVisible(false);
                yPositionInputFields += 150;

                pane.getChildren().add(feld);
            }
            // This array is the single list that the start handler shows and the back handler
            // hides. A control added to the start screen must also be added here, or it will not
            // follow the screen switches.
            Node[] startPage = {nameLabel, acronymLabel, name, acronym, spielStarten};

            startButton.setOnAction(event ->
            {
                headline.setText("Start");

                //alle Buttons bis auf den Rücksprungbutton unsichtbar
                for (Button button : buttons)
                {
                    button.setVisible(false);
                    menuButton.setVisible(true);
                }

                //Felder leer wie beim ersten Öffnen
                name.clear();
                acronym.clear();
                for (Node node : startPage)
                {
                    node.setVisible(true);
                }
                // Moves SPIEL STARTEN from 525 to 520, below the acronym field, which spans 440 to
                // 490.
                spielStarten.setLayoutY(520);
            });

        //-----Settings-Button-----
            //Slider für Ton hinzufügen
            Slider soundSlider = new Slider();
            pane.getChildren().add(soundSlider);
            soundSlider.setPrefSize(200, 5);
            soundSlider.setLayoutX(300);
            soundSlider.setLayoutY(295);
            soundSlider.setVisible(false);

            //Beschriftung für Ton
            Label soundLabel = new Label("SOUND");
            soundLabel.setPrefSize(200, 55);
            soundLabel.setTextAlignment(TextAlignment.CENTER);
            soundLabel.setStyle("-fx-background-color: " + "#DED894" + "; -fx-text-fill: " + "#000000" + "; -fx-font-size: 20px; " +
                    "-fx-border-width: 5px;" + "-fx-border-color: " + "#543847" + ";" +
                    "-fx-font-weight: bold;" + "-fx-alignment: center;" + "-fx-background-radius: 20px;" + "-fx-border-radius: 15px;");
            soundLabel.setLayoutX(300);
            soundLabel.setLayoutY(225);
            pane.getChildren().add(soundLabel);
            soundLabel.setVisible(false);

            // Unlike the start handler, this hides the three menu buttons by name; SPIEL STARTEN
            // is already hidden on the main menu, so it is left alone.
            settingsButton.setOnAction(event ->
            {
                headline.setText("EINSTELLUNGEN");
                startButton.setVisible(false);
                highscoresButton.setVisible(false);
                settingsButton.setVisible(false);
                menuButton.setVisible(true);
                soundSlider.setVisible(true);
                soundLabel.setVisible(true);
            });

        //-----Highscores-Button-----
            highscoresButton.setOnAction(event ->
            {
                headline.setText("HIGHSCORES");
                startButton.setVisible(false);
                highscoresButton.setVisible(false);
                settingsButton.setVisible(false);
                menuButton.setVisible(true);
            });

        //-----Button zur Rückkehr in Hauptmenü-----
            menuButton.setOnAction(event ->
            {
                // Restores the main menu by showing the three menu buttons and hiding every
                // sub-screen control; SPIEL STARTEN is hidden through startPage, so it does not
                // need its own line here.
                headline.setText("HAPPY BIRD");
                startButton.setVisible(true);
                highscoresButton.setVisible(true);
                settingsButton.setVisible(true);
                menuButton.setVisible(false);

                soundSlider.setVisible(false);
                soundLabel.setVisible(false);
                for (Node node : startPage)
                {
                    node.setVisible(false);
                }
            });

        // The stage is shown only after all nodes and handlers are set up, so the first frame
        // already displays the main menu.
        stage.show();
    }

}
