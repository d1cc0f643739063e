// Stand-in of the bot client's rectangle of coordinates (not the real one).
package net.unethicalite.api.coords;

import lombok.Value;

@Value
public class RectangularArea {
    int minX;
    int minY;
    int maxX;
    int maxY;
}
