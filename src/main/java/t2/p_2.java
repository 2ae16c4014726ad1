package t2;

/** Qualified component key: the container keeps the instance registered under it. */
public class p_2 {
}
