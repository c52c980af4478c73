package kotlinio;

/**
 * Next part of the file helpers' facade chain (FilesKt extends it); its members live in
 * FileReadWriteKt.
 */
public abstract class FilesKtBase extends FileReadWriteKt {
}
