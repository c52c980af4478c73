package Z1;

/** Next part of the file helpers' facade chain (b_2 extends it); its members live in d_2. */
public abstract class f_2 extends d_2 {
}
