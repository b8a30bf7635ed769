package appmode;

/**
 * Posted once the database holds the new mode's data after a switch.
 */
public class AppModeSwitchCompleteEvent extends AppModeSwitchResultEvent {

    public AppModeSwitchCompleteEvent(AppModeSwitchRequest request, Result result) {
        super(request, result);
    }
}
