package enums;

/** Target setting stored as a use-case option. */
public class TargetSetting {
}
