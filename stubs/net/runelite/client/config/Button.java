// Stand-in of the client's settings button type (not the real one); a click posts ConfigButtonClicked.
package net.runelite.client.config;

public class Button {
}
