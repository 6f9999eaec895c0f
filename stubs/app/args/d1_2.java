// Stands in for ExoPlayer's Player (renamed, not served here): keeps the track selection
// parameters it is given.
package app.args;

import ha.t_2;

public class d1_2 {
    public t_2 parameters = new t_2();

    public t_2 u() {
        return parameters;
    }

    public void q(t_2 parameters) {
        this.parameters = parameters;
    }
}
