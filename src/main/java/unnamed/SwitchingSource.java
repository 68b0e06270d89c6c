/*
 * A RecordSource with two modes chosen by constructor. Kind 0 wraps a Strategy in an adapter and
 * reports it as the strategy. Kind 1 uses the given factory and attaches the default transformer
 * to each new record.
 */
package unnamed;

public final class SwitchingSource extends RecordSource {
  public final int kind;
  public final Object source;

  public SwitchingSource(Strategy strategy) {
    super(new IndexedFactory(0x01));
    this.kind = 0;
    this.source = new StrategyAdapter(strategy);
  }

  public SwitchingSource(ValueFactory factory) {
    super(factory);
    this.kind = 1;
    this.source = DefaultTransformer.INSTANCE;
  }

  @Override
  public final SourceRecord newRecord(Object record) {
    switch (this.kind) {
      case 0x00: {
        // Kind 0 records get no transformer. In both modes, the null flag is set only when the
        // record itself is null.
        SourceRecord output = new SourceRecord(this, record, record == null, null, null, true);
        return output;
      }
      case 0x01:
      default:
        return new SourceRecord(this, record, record == null, (RecordTransformer) this.source, null, true);
    }
  }

  @Override
  public RecordStrategy getStrategy() {
    switch (this.kind) {
      case 0x00:
        return (StrategyAdapter) this.source;
    }
    return super.getStrategy();
  }
}
