package app.view;

/**
 * Given a hit and a proposed position, returns whether to accept it.
 */
public interface DragHandler {

    public boolean accept(ViewHit i, double newX, double newY);
};
